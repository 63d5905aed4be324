package media.loader;

import loading.ErrorAction;

import util.MediaUtil;
import util.NamedThreadFactory;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs load tasks on a single-thread executor whose thread name is the given string after
 * ExoPlayer:Loader:. The two shared ErrorAction constants carry codes 2 and 3.
 */
public final class Loader {
    public static final ErrorAction TERMINAL_ACTION = new ErrorAction(2, -9223372036854775807L);
    public static final ErrorAction FATAL_ACTION = new ErrorAction(3, -9223372036854775807L);

    public LoadTask currentTask;

    public IOException fatalError;

    public final ExecutorService executor;

    public Loader(String str) {
        String threadName = "ExoPlayer:Loader:".concat(str);
        int sdkInt = MediaUtil.sdkInt;
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(threadName));
    }

    public final boolean isLoading() {
        // Only a non-null currentTask signals an active load.
        return this.currentTask != null;
    }
}
