package app.lesson

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// action selects which update is applied to the state or which value is read from it
class PracticeStateAction(private val state: MutableState<Any?>, private val action: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.action) {
            // Actions 0 and 4 both set true; 5 sets false.
            0 -> this.state.value = true
            // Actions 1 and 2 return the current value cast to Offset and throw if it holds
            // anything else.
            1 -> return state.value as Offset
            2 -> return state.value as Offset
            3 -> this.state.value = ""
            4 -> this.state.value = true
            5 -> this.state.value = false
            else -> this.state.value = TextFieldValue("", TextRange(0, 0))
        }
        // Every writing action returns Unit, not the written value.
        return Unit
    }
}
