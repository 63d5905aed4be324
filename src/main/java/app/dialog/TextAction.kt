package app.dialog

/** An action shown as its text label. */
data class TextAction(val label: String)
