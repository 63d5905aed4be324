/*
 * Keeps five Material rounded icons for the settings app bar as static @JvmField fields, so Java
 * and Compose callers read the same ImageVector instances. Each field is set once, when the object
 * first initialises.
 */
package drawables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.material.icons.rounded.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the settings' app bar actions: rating, the app's look, notifications, info, FAQ. */
object ArrowBackIcons {
    @JvmField val ratingIcon: ImageVector = Icons.Rounded.Star
    @JvmField val appIcon: ImageVector = Icons.Rounded.Palette
    @JvmField val notificationIcon: ImageVector = Icons.Rounded.Notifications
    @JvmField val infoIcon: ImageVector = Icons.Rounded.Info
    /**
     * The auto-mirrored variant flips in right-to-left layouts; the other icons here do not.
     */
    @JvmField val faqIcon: ImageVector = Icons.AutoMirrored.Rounded.HelpOutline
}
