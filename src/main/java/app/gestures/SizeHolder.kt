package app.gestures

import androidx.compose.ui.geometry.Offset

/** A pointer's position as a pointer callback hands it on (NavCallbacks' kind 1). */
class SizeHolder(val position: Offset)
