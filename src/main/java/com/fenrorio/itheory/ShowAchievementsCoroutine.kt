/*
 * Opens one achievement dialog per entry in the achievements state, each carrying that achievement
 * serialized to JSON with Gson. The body never suspends, so invokeSuspend finishes in a single
 * call and has no resume labels. invoke ignores its result and always returns Unit. Dialogs are
 * requested on the root navigation controller in list order, each with the same fixed
 * QuestionListComponents arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fenrorio.itheory

import com.fenrorio.itheory.core.ui.util.DialogsType
import com.google.gson.GsonBuilder
import compose.ValueState
import extensions.NavigationExtensions
import logging.AppLog
import app.model.LocalAchievement
import navigation.QuestionListComponents
import app.main.AppNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ShowAchievementsCoroutine(completion: Continuation<Any?>?, val viewModel: AppNavigator, val achievements: ValueState<List<LocalAchievement>>) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = ShowAchievementsCoroutine(completion as Continuation<Any?>, viewModel, achievements)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val job = create(p1, p2) as ShowAchievementsCoroutine
        job.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val achievements = this.achievements.value
        // An empty list logs nothing and opens no dialog.
        if (!achievements.isEmpty()) {
            AppLog.logger.debug("Achievement trophy unlocked: " + this.achievements.value)

            for (achievement in achievements) {
                val navController = viewModel.rootNavController()
                val type = DialogsType.ACHIEVEMENT
                // A fresh Gson instance is built for every achievement.
                val json = GsonBuilder().create().toJson(achievement)
                NavigationExtensions.navigateToDialog(navController, type, json, QuestionListComponents(false, false, -1, false, false, -1, -1))
            }
        }

        return Unit
    }

}
