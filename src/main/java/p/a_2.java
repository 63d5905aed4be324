/*
 * Offers a single instance whose delegate's executor sends each command to ArchTaskExecutor's disk
 * I/O work.
 */
package p;

import androidx.arch.core.executor.ArchTaskExecutor;
import java.util.concurrent.Executor;

/**
 * androidx.arch.core's ArchTaskExecutor under its shrunk names: K() is getInstance(), g its
 * delegate, and the delegate's h the executor that runs disk I/O work.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final Delegate g = new Delegate();

    public static a_2 K() {
        return INSTANCE;
    }

    public static final class Delegate {
        /**
         * ArchTaskExecutor is looked up on every command, so a delegate set on it later is used.
         */
        public final Executor h = command -> ArchTaskExecutor.getInstance().executeOnDiskIO(command);
    }
}
