package q2

import android.widget.EdgeEffect
import androidx.annotation.RequiresApi

/** EdgeEffect's API 31 members under their shrunk names. */
@RequiresApi(31)
object e_2 {
    /** EdgeEffect.getDistance */
    @JvmStatic
    fun b(edgeEffect: EdgeEffect): Float = edgeEffect.distance

    /** EdgeEffect.onPullDistance */
    @JvmStatic
    fun c(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        edgeEffect.onPullDistance(deltaDistance, displacement)
}

/** EdgeEffect's pull before API 31 under its shrunk name. */
object d_2 {
    /** EdgeEffect.onPull */
    @JvmStatic
    fun a(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = edgeEffect.onPull(deltaDistance, displacement)
}
