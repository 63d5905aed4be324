package state

/** An animated value. */
typealias ValueSource = androidx.compose.animation.core.Animatable<*, *>
