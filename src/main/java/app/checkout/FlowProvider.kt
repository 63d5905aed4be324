/*
 * Reloads the local questions and sets each timeStamp to a random value from -4 to 4, the
 * difference of two draws from 0 to 4. It then saves them all as remote questions.
 */
package app.checkout

import repository.LocalRepository
import kotlin.random.Random

class FlowProvider(
    private val localRepository: LocalRepository
) {

    suspend fun uploadPendingTests() {
        val questions = localRepository.getLocalQuestions()
        questions.forEach { question ->
            question.timeStamp = Random.nextInt(5) - Random.nextInt(5)
        }
        localRepository.saveRemoteQuestions(*questions.toTypedArray())
    }
}
