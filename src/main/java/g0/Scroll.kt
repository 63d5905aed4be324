package g0

import androidx.compose.foundation.ScrollState

/** A scroll state under its shrunk name. */
typealias K0_2 = ScrollState

/** ScrollState.value */
fun ScrollState.a(): Int = value
