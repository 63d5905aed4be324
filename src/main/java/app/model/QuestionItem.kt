package app.model

/** A content question under the name the search results and the content repository use. */
typealias QuestionItem = Question
