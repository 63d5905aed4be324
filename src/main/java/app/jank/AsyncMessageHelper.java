package app.jank;

import android.os.Message;

/**
 * Helper to set a message asynchronous.
 */
public abstract class AsyncMessageHelper {

    /**
     * Async messages are not held back by a sync barrier on the looper's queue, so they can run
     * ahead of blocked messages.
     */
    public static void makeAsynchronous(Message message) {
        message.setAsynchronous(true);
    }
}
