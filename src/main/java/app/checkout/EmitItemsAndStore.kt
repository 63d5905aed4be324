package app.checkout

import app.model.LocalAchievement
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class EmitItemsAndStore(private val repository: LocalRepository) {
    suspend operator fun invoke(
        answers: List<LocalAchievement>
    ) {

        // The database write runs on the IO dispatcher, before listeners are sent the batch: a
        // check ended in between leaves no announced achievement unstored.
        withContext(Dispatchers.IO) {
            SaveItemsTransaction(repository, answers)()
        }

        // Only non-empty batches are announced, yet the store step above still runs for an empty
        // list.
        if (answers.isNotEmpty()) repository.newAchievements.emit(answers)
    }
}
