/*
 * Builds the grouped content-language choices and recomputes them whenever the language list or
 * the user data emits.
 */
package app.language

import app.checkout.LocaleGroupingJob
import app.flow2.QuestionDao
import app.model.ButtonGroup
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import room.UserDataRepository

/**
 * The settings' content languages: the languages the content sets are named in, the selected one
 * (the user data's selectedLanguage) under SELECTED, the others under AVAILABLE.
 */
class GetLanguagesUseCase(
    private val contentRepository: QuestionDao,
    private val userDataRepository: UserDataRepository
) {
    /**
     * Grouping is left to LocaleGroupingJob, given kind 0, the selected language, the full list
     * and an empty list. Its result is cast unchecked to the map.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<Map<ButtonGroup, List<Locale>>> =
        combine(contentRepository.getDistinctLanguages() as Flow<List<Locale>>, userDataRepository.flow) { languages, userData ->
            LocaleGroupingJob(0, userData.selectedLanguage, languages, emptyList()).invoke() as Map<ButtonGroup, List<Locale>>
        }
}
