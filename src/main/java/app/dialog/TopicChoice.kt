package app.dialog

import app.model.UserData
import app.runtime2.UserDataRepository

/** The topic the user chose: the content set whose questions the app shows, none while unset. */
val UserData.topicChoice: String?
    get() = selectedConfig.ifEmpty { null }

/** Selects [topic] as the content set the app shows. */
suspend fun UserDataRepository.setTopicChoice(topic: String) = setSelectedConfig(topic)
