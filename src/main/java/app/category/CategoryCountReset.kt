package app.category

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Marks every stored question of the current category as unanswered again.
fun CategoryViewModel.reset() {
    // Runs in viewModelScope, so the write is cancelled if the view model is cleared before it
    // finishes.
    viewModelScope.launch {
        val questions = localRepository
            .getLocalQuestions()
            .filter { it.category == navArgs.categoryId }
        // Only questions whose category equals the navigation category id are changed.
        questions.forEach { it.sequence = 0 }
        // Writes back just the filtered questions.
        localRepository.insertQuestions(*questions.toTypedArray())
    }
}
