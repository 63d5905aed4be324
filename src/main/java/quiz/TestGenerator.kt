/*
 * Assembles the question list for a LocalTest, using a strategy fixed by the kind passed to the
 * constructor. Most branches load the test's categories through ContentDao, drop those in
 * CategoryKeys.excludedCategories, and then request questions for each category through
 * fetchQuestions. The query text for that request comes from MessageFormatter applied to the
 * SetConfig. Depending on kind, the merged list is shuffled, trimmed, or returned in fetch order.
 */
package quiz

import app.model.CategoryKeys
import app.content.query.ContentDao
import app.database.queries.QuestionDao
import logging.AppLog
import app.data.model.SetConfig
import repository.fetchCategories
import app.test.model.LocalTest
import app.ui2.MessageFormatter
import util.fetchQuestions

/**
 * Values 0, 1 and 2 each have their own branch, and every other value uses the last branch.
 */
class TestGenerator(private val kind: Int) {

    suspend fun generateTest(contentDao: ContentDao,
                             test: LocalTest,
                             setConfig: SetConfig,
                             questionDao: QuestionDao
    ): List<Question> {

        return when (kind) {

            0 -> {
                val questionList = mutableListOf<Question>()
                // The same count is requested from each category and then caps the total. For
                // example, three categories at count 10 request 10 each, and only 10 of the
                // shuffled pool are kept.
                val count = setConfig.test.count

                var selectedCategories =
                    fetchCategories(contentDao, test.config).filter { it.category.code !in
                            CategoryKeys.excludedCategories
                    }
                selectedCategories.forEach {
                    // A query joined with " OR " is fetched part by part and the results are merged
                    val questions = if (MessageFormatter.format(setConfig).contains(" OR ")) {
                        val questionParts = MessageFormatter.format(setConfig).split(" OR ")
                        // Every part is requested with the full count, so with two parts a
                        // category is asked for twice count before the final trim.
                        questionParts.flatMap { part ->
                            fetchQuestions(questionDao, part, count, test.sequence, it.category.code)
                        }
                    } else {
                        fetchQuestions(questionDao, MessageFormatter.format(setConfig), count, test.sequence, it.category.code)
                    }
                    AppLog.writer.write("Create Test ${setConfig.code} -> category: ${it.category.code} ($questions)")
                    questionList.addAll(questions)
                }

                // Shuffling a copy leaves questionList in fetch order. The take call returns the
                // whole pool when it holds fewer than count questions.
                val shuffledQuestions = questionList.toMutableList()
                shuffledQuestions.shuffle()
                val selectedQuestions = shuffledQuestions.take(count)
                AppLog.writer.write("Create Test -> total questions: ${selectedQuestions.size}")
                selectedQuestions
            }

            // Nothing is shuffled or capped here. With BY6 plus two other categories at count 10,
            // the branch requests 40 questions, kept in category order.
            1 -> {
                val questionList = mutableListOf<Question>()

                var selectedCategories =
                    fetchCategories(contentDao, test.config).filter { it.category.code !in
                            CategoryKeys.excludedCategories
                    }
                selectedCategories.forEach {
                    val name = it.category.code
                    // Category "BY6" always takes a fixed number of questions
                    val count = if (name == "BY6") 20
                    else setConfig.test.count

                    val question = MessageFormatter.format(setConfig)
                    val questions = fetchQuestions(questionDao, question, count, test.sequence, it.category.code)
                    questionList.addAll(questions)
                }
                questionList
            }

            2 -> {
                val query = MessageFormatter.format(setConfig)
                // This branch skips the category lookup and the exclusion filter, making one fetch
                // with a null category code.
                val questions = fetchQuestions(questionDao, query, setConfig.test.count, test.sequence, null).toMutableList()
                questions.shuffle()
                questions
            }

            else -> {
                // Gathers questions per category like kind 0 but without the OR split or a final
                // trim.
                val questionList = mutableListOf<Question>()
                var selectedCategories =
                    fetchCategories(contentDao, test.config).filter { it.category.code !in
                            CategoryKeys.excludedCategories
                    }

                selectedCategories.forEach {
                    val question = MessageFormatter.format(setConfig)
                    val questions = fetchQuestions(questionDao, question, setConfig.test.count, test.sequence, it.category.code)
                    questionList.addAll(questions)
                }
                questionList.toMutableList().apply { shuffle() }
            }
        }
    }
}
