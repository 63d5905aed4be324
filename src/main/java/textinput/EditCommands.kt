package textinput

// Compose text input's edit commands and field value under the names some compiled code uses.
typealias EditOp = androidx.compose.ui.text.input.EditCommand
typealias CommitTextEdit = androidx.compose.ui.text.input.CommitTextCommand
typealias ComposingTextEdit = androidx.compose.ui.text.input.SetComposingTextCommand
typealias SelectionEdit = androidx.compose.ui.text.input.SetSelectionCommand
typealias DeleteSurroundingEdit = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
typealias DeleteCodePointsEdit = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
typealias ComposingRegionEdit = androidx.compose.ui.text.input.SetComposingRegionCommand
typealias FinishComposingEdit = androidx.compose.ui.text.input.FinishComposingTextCommand
typealias DeleteAllEdit = androidx.compose.ui.text.input.DeleteAllCommand
typealias EditorValue = androidx.compose.ui.text.input.TextFieldValue
