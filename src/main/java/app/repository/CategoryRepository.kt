package app.repository

/** The content repository, as the onboarding reads the categories from it. */
typealias CategoryRepository = app.flow2.QuestionDao
