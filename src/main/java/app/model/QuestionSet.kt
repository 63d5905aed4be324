package app.model

/** A content set with its names, under the name the content repository uses. */
typealias QuestionSet = SetConfigHl
