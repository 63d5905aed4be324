package app.flow2

import app.model.Question

/** A question is ranked by its code, which identifies it. */
internal val Question.id: String get() = code
