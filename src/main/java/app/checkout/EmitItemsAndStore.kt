package app.checkout

import app.model.LocalAchievement
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class EmitItemsAndStore(private val repository: LocalRepository) {
    suspend operator fun invoke(
        answers: List<LocalAchievement>
    ) {

        // Only non-empty batches are announced, yet the store step below still runs for an empty
        // list.
        if (answers.isNotEmpty()) repository.newAchievements.emit(answers)

        // The database write runs on the IO dispatcher, after listeners have already been sent the
        // batch.
        withContext(Dispatchers.IO) {
            SaveItemsTransaction(repository, answers)()
        }
    }
}
