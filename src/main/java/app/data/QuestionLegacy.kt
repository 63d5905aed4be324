package app.data

import app.model.Question

/**
 * A content question under the stored models' name for it (app.data.model.Question): the same
 * class, so the question is handed on.
 */
fun Question.toLegacy(): app.data.model.Question = this
