/*
 * Loads a local question by key, sets its favourite flag to enabled, writes it back and returns
 * it. It returns null and writes nothing when no question matches.
 */
package app.checkout

import app.model.LocalQuestion

class FindAndStoreJob(private val holder: LocalRepositoryHolder, private val key: String, private val enabled: Boolean) {
    suspend fun run(): LocalQuestion? {
        val question = holder.localRepository.getLocalQuestion(key) ?: return null
        question.favourite = enabled
        holder.localRepository
            .insertQuestions(question)
        return question
    }
}
