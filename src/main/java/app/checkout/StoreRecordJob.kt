/*
 * Converts an app.model.LocalTest into an app.test.model.LocalTest and registers it with the
 * session manager's dispatcher. Mode, state and statistic level are mapped by constant name
 * through valueOf. Each name must therefore exist in the target enum, or IllegalArgumentException
 * is thrown.
 */
package app.checkout

import app.model.LocalTest

class StoreRecordJob(private val provider: ScopeProvider, private val model: LocalTest) {
    suspend fun run() {
        // A null sequence is passed as 0, and the statistic is rebuilt field by field.
        provider.sessionManager.dispatcher.registerTest(
            app.test.model.LocalTest(
                model.config,
                app.test.model.LearningMode.valueOf(model.mode.name),
                model.sequence ?: 0,
                model.position,
                model.category,
                app.test.model.TestState.valueOf(model.state.name),
                model.created,
                model.finished,
                model.started,
                model.synced,
                app.test.model.TestStatistic(
                    model.statistic.percent,
                    model.statistic.points,
                    model.statistic.correct,
                    model.statistic.wrong,
                    model.statistic.score,
                    app.test.model.AnswerResult.valueOf(model.statistic.level.name)
                ),
                model.id
            )
        )
    }
}
