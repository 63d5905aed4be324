package app.model

/** How a question of a test was answered: correct, incorrect, or not yet (null). */
data class QuestionProgress(val correct: Boolean?)
