package app.ui

import app.flow2.QuestionDao

/** A category screen's model, with the content repository its counts are read from. */
class CategoryScreenModel(val categoryRepository: QuestionDao)
