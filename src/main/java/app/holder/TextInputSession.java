package app.holder;

import java.util.concurrent.atomic.AtomicReference;

import state.ComposeUtils;
import state.SliderState;

/**
 * Shared session state: an atomic slot for the active job and a float state starting at 0.
 */
public final class TextInputSession {
    public final AtomicReference activeJob = new AtomicReference(null);
    public final SliderState alpha = ComposeUtils.floatStateOf(0.0f);
}
