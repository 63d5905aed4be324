package app.learn.cards

import app.flow2.QuestionDao
import app.model.SetConfigHl
import app.model.UserData
import app.runtime2.RemoteDataMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The content repository that the mapper was given first. */
internal val RemoteDataMapper.setRepository: QuestionDao get() = scopeProvider as QuestionDao

/** The code of the content set the user selected. */
internal val UserData.codes: String get() = selectedConfig

/** The content set with this code and its names, or null when there is none. */
internal fun QuestionDao.byCodes(code: String): Flow<SetConfigHl?> = flow { emit(getSet(code)) }
