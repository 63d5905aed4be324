/*
 * Executor that runs each task at once on the calling thread, so exceptions reach the caller.
 */
package app.ui4;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    /**
     * Shared immutable thread-safe instance.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
