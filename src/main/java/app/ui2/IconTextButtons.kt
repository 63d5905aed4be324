/*
 * Supplies a Compose extended floating action button with an icon slot and an optional label, plus
 * a helper that only inspects a TextView's ancestors. The button draws the trailing slot first and
 * adds the label text only when enabled is true, so with the default false only the icon shows.
 */
package app.ui2

import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconTextButtons {
    @Composable
    fun IconTextButton(
        icon: ImageVector,
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        backgroundColor: Color,
        contentColor: Color = contentColorFor(backgroundColor),
        enabled: Boolean = false,
        trailing: @Composable () -> Unit = { Icon(icon, contentDescription = text) }
    ) {
        val value = FloatingActionButtonDefaults.bottomAppBarFabElevation()
        ExtendedFloatingActionButton(
            onClick,
            modifier,
            containerColor = backgroundColor,
            contentColor = contentColor,
            elevation = value
        ) {
            trailing()
            if (enabled) {
                Text(text)
            }
        }
    }

    /**
     * Runs only when a connection exists and the editor attributes carry no hint text. The loop
     * climbs parent links until it reaches the first parent that is not a View, and null counts as
     * not a View.
     */
    fun checkParentViews(
        connection: InputConnection?, outAttrs: EditorInfo, view: TextView
    ) {
        var parent: ViewParent?
        if (connection != null && outAttrs.hintText == null) {
            // Walks up the view hierarchy without acting on any parent.
            parent = view.parent
            while (parent is View) {
                parent = parent.parent
            }
        }
    }
}
