/*
 * Gives the learn grid short accessors: an entry's item, a state's value, a test question's chip
 * info, a set's code as its name and an owner's default creation extras.
 */
package app.learn.ui2

import androidx.compose.runtime.State
import app.model.StateItem
import app.model.TestQuestion

/** The item a list entry holds. */
internal val StateItem.value: Any? get() = item

/** The value of a state (its getter, as composer-level code calls it). */
internal fun <T> State<T>.getValue(): T = value

/** What a test question's chip is labelled from: no title of its own, and its category (its code's first part). */
internal class TestQuestionInfo(val title: String?, val categoryId: String)

/**
 * A new instance is built on every read. The category is the code up to the first dot, or the
 * whole code when it has no dot: "B.12" gives "B", and "B" gives "B".
 */
internal val TestQuestion.info: TestQuestionInfo get() = TestQuestionInfo(null, code.substringBefore('.'))

/** A content set's name, as the free set is told apart by it: its code. */
internal val app.model.SetConfig.name: String get() = code

/** The default creation extras of a view model store owner (c, as composer-level code calls it). */
internal fun androidx.lifecycle.HasDefaultViewModelProviderFactory.c(): androidx.lifecycle.viewmodel.CreationExtras =
    defaultViewModelCreationExtras
