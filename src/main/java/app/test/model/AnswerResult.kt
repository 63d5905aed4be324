package app.test.model

/** The level a finished test reaches, lowest first (QuestionDao stores it by name). */
enum class AnswerResult { FAILED, BAD, GOOD, PERFECT }
