/*
 * Builds the grouped second-language choices from the content languages and the user data, and
 * emits again whenever either one changes.
 */
package app.language

import app.flow2.QuestionDao
import app.model.ButtonGroup
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import room.UserDataRepository

/**
 * The settings' additional (second) languages: every content language but the selected one, the
 * user data's additionalLanguage under SELECTED, the others under AVAILABLE.
 */
class GetAdditionLanguagesUseCase(
    private val contentRepository: QuestionDao,
    private val userDataRepository: UserDataRepository
) {
    /**
     * Languages are matched by language code. For example, de, en and fr with de selected and fr
     * additional give AVAILABLE [en] and SELECTED [fr]. A group with no members is absent from the
     * map.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<Map<ButtonGroup, List<Locale>>> =
        combine(contentRepository.getDistinctLanguages() as Flow<List<Locale>>, userDataRepository.flow) { languages, userData ->
            languages.filter { it.language != userData.selectedLanguage }
                .groupBy { if (it.language == userData.additionalLanguage) ButtonGroup.SELECTED else ButtonGroup.AVAILABLE }
        }
}
