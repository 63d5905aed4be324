package app.editing

/** Compose's text field value: text, selection and composition. */
typealias EditorValue = androidx.compose.ui.text.input.TextFieldValue
