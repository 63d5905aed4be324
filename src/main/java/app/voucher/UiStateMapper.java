/*
 * Combines four values into one UI state object by a fixed order of precedence and returns it
 * without suspending. invoke copies its arguments into a new five-argument instance and runs it,
 * so those fields hold only that call's inputs.
 */
package app.voucher;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import app.coroutine.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function5;

import app.result.ResultKt;

import app.base.Unit;

/**
 * Maps the combined values into a single UI state.
 */
public final class UiStateMapper extends SuspendLambda implements Function5 {
    public UiStateMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    public boolean enabled;
    public List items;
    public String errorMessage;
    public String title;

    @Override
    public final Object invoke(Object enabledArg, Object itemsArg, Object errorArg, Object titleArg, Object continuationArg) {
        // A null enabledArg fails here with NullPointerException when it is unboxed.
        boolean enabledValue = (Boolean) enabledArg;
        List itemsValue = (List) itemsArg;
        String errorValue = (String) errorArg;
        String titleValue = (String) titleArg;
        Continuation continuation = (Continuation) continuationArg;
        // Each call runs on its own instance rather than changing this one.
        UiStateMapper mapper = new UiStateMapper(5, continuation);
        mapper.enabled = enabledValue;
        mapper.items = itemsValue;
        mapper.errorMessage = errorValue;
        mapper.title = titleValue;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        boolean paymentEnabled = this.enabled;
        List itemsList = this.items;
        String errorMsg = this.errorMessage;
        String emptyMsg = this.title;

        Object returnValue;

        // Enabled takes priority: when it is true, any error message and items are ignored.
        if (paymentEnabled) {
            returnValue = SkuDetailsCache.INSTANCE;
        } else if (errorMsg != null) {
            // An error message takes precedence over the items
            returnValue = new ErrorState(errorMsg);
        } else if (itemsList == null || ((Collection) itemsList).isEmpty()) {
            // No items -> show empty state, without a blank message
            String emptyMsg2 = (emptyMsg == null || ((CharSequence) emptyMsg).length() == 0) ? null : emptyMsg;
            // Example: with enabled false, no error and items [], a title of "" gives
            // EmptyState(null) and "Nothing" gives EmptyState("Nothing").
            returnValue = new EmptyState(emptyMsg2);
        } else {
            // Only a non-empty list, with no error and enabled false, reaches this state.
            returnValue = new RoomSqlQuery(itemsList);
        }

        return returnValue;
    }
}
