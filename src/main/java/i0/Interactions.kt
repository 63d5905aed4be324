package i0

/** Compose's interaction source that emits interactions, under its shrunk name. */
typealias n_2 = androidx.compose.foundation.interaction.MutableInteractionSource

/** The start of a drag (DragInteraction.Start) under its shrunk name. */
typealias b_2 = androidx.compose.foundation.interaction.DragInteraction.Start
