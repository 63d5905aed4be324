/*
 * Builds a fixed HTTP Basic authorization header from the theme's configured credential value.
 */
package app.campaign

import android.util.Base64
import app.config.SettingsProxy
import java.nio.charset.StandardCharsets

object BasicAuth {
    val authHeader =
        "Basic ${Base64.encodeToString(SettingsProxy.INSTANCE.theme.basicAuthValue.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)}"
}
