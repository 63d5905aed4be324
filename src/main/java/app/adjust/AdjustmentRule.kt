package app.adjust

/** How a selection is widened while dragging (by character, word or paragraph). */
interface AdjustmentRule
