package host

import androidx.compose.ui.graphics.drawscope.DrawContext

/** An activity that hosts a result request. */
typealias HostActivity = android.app.Activity

/** A draw transform as the outline cut-out reads it: the draw context it transforms. */
interface TransformScope {
    val context: DrawContext
}
