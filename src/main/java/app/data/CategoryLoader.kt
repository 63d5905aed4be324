package app.data

import app.database.queries.QuestionStore
import app.database.queries.updateAnswer
import app.flow2.CounterUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A question's answer as the answer update's compiled transaction body runs it. */
object CategoryLoader {
    /**
     * Stores an answer of the question [code]: its stored row changed by [updater] (the answer
     * streak), run under [continuation] as compiled code calls a suspend function; returns the
     * result, or the suspension marker while the store works.
     */
    @JvmStatic
    fun load(store: QuestionStore, code: String, updater: CounterUpdater, continuation: Continuation<Any?>): Any? =
        suspend { store.updateAnswer(code, updater.increase, updater) }.startCoroutineUninterceptedOrReturn(continuation)
}
