package Z

/** The scope of an AnimatedVisibility's content under its shrunk name. */
typealias t_2 = androidx.compose.animation.AnimatedVisibilityScope
