/*
 * Shorter internal names for the text selection registrar and its selectable entries.
 */
package selection

// Compose foundation's text selection registry and its entries.
internal typealias SelectionRegistry = androidx.compose.foundation.text.selection.SelectionRegistrar
internal typealias SelectableEntry = androidx.compose.foundation.text.selection.Selectable
