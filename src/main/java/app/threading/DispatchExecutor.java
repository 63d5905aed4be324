package app.threading;

import java.util.concurrent.Executor;

/**
 * Mode is fixed at construction; only 0 runs tasks on the calling thread, and every other value
 * defers.
 */
public final class DispatchExecutor implements Executor {

    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    // Mode 0 runs the task inline; any other mode hands it to the shared executor.
    @Override
    public void execute(Runnable command) {
        switch (mode) {
            case 0:
                command.run();
                break;
            default:
                p.a_2.K().g.h.execute(command);
                break;
        }
    }
}
