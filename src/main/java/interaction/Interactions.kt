/*
 * Aliases only, so collectors can name Compose's hover, focus and press interactions.
 * ProvidableLayoutInfo is their common Interaction supertype, and each end type refers back to its
 * start.
 */
package interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

// Compose foundation's interactions under the names the interaction collectors use.
typealias ProvidableLayoutInfo = Interaction
typealias HoverStart = HoverInteraction.Enter
typealias HoverEnd = HoverInteraction.Exit
typealias FocusGained = FocusInteraction.Focus
typealias FocusLost = FocusInteraction.Unfocus
typealias PressStart = PressInteraction.Press
typealias PressEnd = PressInteraction.Release
/**
 * Cancel ends a Press just as Release does, so code that tracks presses must handle both.
 */
typealias PressCancel = PressInteraction.Cancel
