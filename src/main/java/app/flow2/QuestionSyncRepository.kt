/*
 * Copies questions from a content database into a local store whenever the stored content version
 * differs. syncLocalDatabase drives the work: it compares versions, splits the codes into missing
 * and stored ones, refreshes the stored ones, inserts the missing ones and only then writes the
 * new version. If any earlier step throws, the version is left unchanged and the next call syncs
 * again.
 */
package app.flow2

import app.data.toLegacy
import app.local.LocalRepository
import logging.AppLog
import app.mapper.LocalEntityMapper
import app.mapping.toLocalQuestion
import app.model.LocalInfo
import app.model.LocalQuestion

class QuestionSyncRepository(
    val database: QuestionDao,
    val localDataSource: LocalRepository
) {
    suspend fun syncLocalDatabase(questionCodes: List<String>?) {
        val contentVersion = database.contentDatabase.contentInfo().metadata().version()
        // With no stored info, this fallback has a null id, which later selects insertInfo instead
        // of updateInfo.
        val localInfo = localDataSource.getInfo() ?: LocalInfo(null, "", System.currentTimeMillis())
        // Versions are compared as text, so content version 7 matches a stored "7".
        if (contentVersion.toString() == localInfo.version) {
            AppLog.instance.log("Local database is up to date: $localInfo")
            return
        }
        // When no codes are given, every question key is used; a subset here causes local
        // questions outside it to be deleted.
        val codes = questionCodes ?: database.database.getQuestionkeys()
        val (missingCodes, existingCodes) = fetchExistingQuestions(codes)

        saveQuestions(existingCodes)
        insertQuestions(missingCodes)
        // Only the version changes; the updated timestamp and id carry over.
        val updatedInfo = LocalInfo(
            updated = localInfo.updated,
            version = contentVersion.toString(),
            id = localInfo.id
        )
        // An info without an id has not been stored yet
        if (localInfo.id == null) {
            localDataSource.insertInfo(updatedInfo)
        } else {
            localDataSource.updateInfo(updatedInfo)
        }
        AppLog.instance.log("Local database updated: $updatedInfo")
    }

    // Returns the codes not yet stored locally and the codes already stored
    suspend fun fetchExistingQuestions(codes: List<String>): Pair<List<String>, List<String>> {
        val localQuestionCodes = localDataSource.getQuestionCodes()
        // For local [a,b,c] and codes [b,c,d], a is deleted; if b and c have stored details, the
        // result is ([d],[b,c]).
        val removedCodes = localQuestionCodes - codes.toSet()
        localDataSource.deleteQuestions(removedCodes)
        val questionCodesLocal = localDataSource.getQuestionCodesForDetails(codes)
        return (codes - questionCodesLocal.toSet()) to questionCodesLocal
    }

    suspend fun insertQuestions(codes: List<String>) {
        val entities = database.getQuestionsByCodes(codes)
        val localQuestions = mutableListOf<LocalQuestion>()
        for (entity in entities) {
            val legacyQuestion = entity.toLegacy()
            val localQuestion = LocalEntityMapper.toLocal(
                legacyQuestion
            ).toLocalQuestion()
            localQuestions.add(localQuestion)
        }
        localDataSource.insertQuestions(*localQuestions.toTypedArray())
    }

    suspend fun saveQuestions(codes: List<String>) {
        val entities = database.getQuestionsByCodes(codes)
        val localQuestions = mutableListOf<LocalQuestion>()
        for (entity in entities) {
            val legacyEntity = entity.toLegacy()
            val localQuestion = LocalEntityMapper.toLocal(legacyEntity).toLocalQuestion()
            localQuestions.add(localQuestion)
        }
        // Stored questions receive only their code and config pairs, not the whole question.
        localDataSource.saveQuestions(localQuestions.map { Pair(it.code, it.config) })
    }
}
