/*
 * Builds the camera configuration repository for the given context, config and selector set,
 * turning a CameraUnavailableException from that constructor into an InitializationException that
 * carries it as the cause.
 */
package app.camera;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.LinkedHashSet;

public final class CameraFactory {
    public static cameraimpl.ConfigRepository createCameraX(Context context, Object config, LinkedHashSet cameraSelector) throws InitializationException {
        try {
            return new cameraimpl.ConfigRepository(context, config, cameraSelector);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
