/*
 * Abstract contract for claiming a waiter and for taking the continuations tied to it.
 */
package app.stream;

public abstract class WaiterQueue {
    public abstract boolean tryClaim(Waiter waiter);

    public abstract kotlin.coroutines.Continuation[] takeWaiters(Waiter waiter);
}
