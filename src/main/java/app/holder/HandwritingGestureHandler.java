/*
 * Entry point for handwriting gestures. When a field state is present, it runs a gesture or its
 * preview through GestureDispatcher. It then reports the integer result to an optional consumer,
 * either directly or through an executor.
 */
package app.holder;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import functions.GestureCallback;

import textfield.FieldState;

import selection.EventProcessor;

import platform.PlatformConfig;

public final class HandwritingGestureHandler {
    public static final HandwritingGestureHandler INSTANCE = new HandwritingGestureHandler();

    /**
     * Without a field state no gesture runs and the result is 3; the gesture still runs when no
     * consumer is given.
     */
    public final void performGesture(FieldState fieldState, EventProcessor EventProcessor, HandwritingGesture HandwritingGesture, PlatformConfig platformConfig, Executor Executor, IntConsumer IntConsumer, GestureCallback floatFuture) {
        int i;
        if (fieldState != null) {
            i = GestureDispatcher.INSTANCE.performGesture(fieldState, HandwritingGesture, EventProcessor, platformConfig, floatFuture);
        } else {
            i = 3;
        }
        if (IntConsumer == null) {
            return;
        }
        // With an executor, the result is delivered on it through an IntCallbackTask; otherwise
        // the consumer receives it on the calling thread.
        if (Executor != null) {
            Executor.execute(new tasks.IntCallbackTask(i, 1, IntConsumer));
        } else {
            IntConsumer.accept(i);
        }
    }

    /**
     * Returns false when there is no field state to preview on.
     */
    public final boolean performPreviewGesture(FieldState fieldState, EventProcessor EventProcessor, PreviewableHandwritingGesture PreviewableHandwritingGesture, CancellationSignal CancellationSignal) {
        if (fieldState != null) {
            return GestureDispatcher.INSTANCE.previewGesture(fieldState, PreviewableHandwritingGesture, EventProcessor, CancellationSignal);
        }
        return false;
    }
}
