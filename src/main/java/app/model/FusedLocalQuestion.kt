package app.model

/** A question with its category and answer state, under the name the practice screen caches it by. */
typealias FusedLocalQuestion = FusedQuestion
