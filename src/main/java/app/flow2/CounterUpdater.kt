/*
 * Works as a function that steps a question's signed answer streak up or down and stamps the
 * change time, converting to the model and back.
 */
package app.flow2

import app.mapper.fromModel
import app.mapper.toModel
import app.test.model.LocalQuestion

class CounterUpdater(val increase: Boolean) : Function1<LocalQuestion, LocalQuestion> {
        override fun invoke(it: LocalQuestion): LocalQuestion {
            val localQuestion = it.toModel()
            // A streak in the same direction grows, otherwise it restarts at +1 or -1
            val c = if (increase && localQuestion.sequence > 0 || (!increase && localQuestion.sequence < 0)) {
                // For example, with increase, 3 becomes 4 and -2 becomes 1.
                localQuestion.sequence + if (increase) 1 else -1
            } else if (increase) 1 else -1

            localQuestion.sequence = c
            localQuestion.sequenceModified = System.currentTimeMillis()
            return localQuestion.fromModel()
        }
    }
