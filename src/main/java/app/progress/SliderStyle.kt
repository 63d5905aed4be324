package app.progress

import androidx.annotation.DrawableRes

/** How a progress bar is drawn: its track's and its fill's images, and their opacity. */
data class SliderStyle(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val progressBarRes: Int,
    val alpha: Float = 1f,
)
