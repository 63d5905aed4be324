package app.checkout

import app.flow2.QuestionDao
import app.model.SetConfig
import app.model.SetConfigHl
import app.runtime2.ProgressTracker

/** The content repository that the tracker reads the content sets from. */
val ProgressTracker.content: QuestionDao get() = contentRepository as QuestionDao

/** The content set of a code with its names, or null when no set has that code. */
suspend fun QuestionDao.findSetsByCodeString(code: String): SetConfigHl? = getSetsByCodes(listOf(code)).firstOrNull()

/** The set itself, without its names. */
val SetConfigHl.content: SetConfig get() = contentSet
