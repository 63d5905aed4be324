/*
 * Static ImageVector fields for the learn home's app bar actions, set once when the object is
 * first used.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.AdminPanelSettings
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the learn home's app bar actions: back, admin, rating and share. */
object LearnBarIcons {
    /**
     * The auto-mirrored arrow flips in right-to-left layouts, so back still points toward the
     * start edge.
     */
    @JvmField val arrowBack: ImageVector = Icons.AutoMirrored.Rounded.ArrowBack
    @JvmField val adminIcon: ImageVector = Icons.Rounded.AdminPanelSettings
    /**
     * This is the same Star icon that the settings bar uses for its rating action.
     */
    @JvmField val ratingIcon: ImageVector = Icons.Rounded.Star
    @JvmField val shareIcon: ImageVector = Icons.Rounded.Share
}
