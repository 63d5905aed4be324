/*
 * Stores a question's flagged state through the flag repository inside viewModelScope, so the
 * caller returns before the write finishes.
 */
package app.lesson

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FlagUpdateFunction(
    private val viewModel: TestViewModel
) : (String, Boolean) -> Unit {

    override fun invoke(questionCode: String, isFlagged: Boolean) {
        viewModel.viewModelScope.launch {
            viewModel.flagHolder.repository.setFlagged(questionCode, isFlagged)
        }
    }
}
