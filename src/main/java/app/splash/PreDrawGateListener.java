/*
 * Applies the same gating as GatedPreDrawListener, but takes the condition from SplashController's
 * condition field. Frames are cancelled while isReady() is true; after that, the listener
 * unregisters itself and allows the draw.
 */
package app.splash;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawGateListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplashController controller;

    public final View view;

    public PreDrawGateListener(SplashController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        if (((PreDrawCondition) controller.condition).isReady()) {
            return false;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
