package androidx.datastore.preferences.protobuf

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Helpers of the Kotlin runtime: J appends two strings to a builder and returns its text, N is
 * Intrinsics.checkNotNullParameter.
 */
object c0_2 {
    @JvmStatic
    fun J(builder: StringBuilder, first: String?, second: String?): String = builder.append(first).append(second).toString()

    @JvmStatic
    fun N(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)

    /** DrawScope.drawCircle(color, radius, center, colorFilter), the other arguments at their defaults. */
    @JvmStatic
    fun j(scope: DrawScope, color: Long, radius: Float, center: Offset, colorFilter: ColorFilter?, defaults: Int) =
        scope.drawCircle(Color(color.toULong()), radius, center, colorFilter = colorFilter)
}
