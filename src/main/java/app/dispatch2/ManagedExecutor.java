/*
 * Contract for an executor that reports and performs its own shutdown.
 */
package app.dispatch2;

public interface ManagedExecutor {
    boolean isShutdown();
    void shutdown();
}
