package runtime

import androidx.compose.runtime.MutableState

/** A state that a collector writes its latest value into. */
typealias StateSink = MutableState<Any?>
