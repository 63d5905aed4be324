package util

import app.database.queries.QuestionDao

/**
 * The questions a test generator draws from one category (or, for a null category, the whole
 * set): codes in random order, at most count. An exam's sequence is 0 and draws from every
 * question; another sequence filters by answer state as in practice.
 */
suspend fun fetchQuestions(questionDao: QuestionDao, config: String, count: Int, sequence: Int, category: String?): List<String> =
    questionDao.selectQuestionCodes(config, count, if (sequence == 0) Int.MAX_VALUE else sequence, category)
