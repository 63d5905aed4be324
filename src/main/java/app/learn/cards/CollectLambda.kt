package app.learn.cards

// Suspend block that passes its argument together with the stored [scope] on to [action].
internal class CollectLambda<S, T>(private val action: suspend (S, T) -> Any?,
                                   private val scope: T)
    : suspend (S) -> Unit {

    /**
     * The result of action is discarded; any exception it throws propagates to the caller of
     * invoke.
     */
    override suspend fun invoke(value: S) {
        action(value, scope)
    }
}
