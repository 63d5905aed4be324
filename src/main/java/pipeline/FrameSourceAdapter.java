/*
 * Forwards snapshot and position queries straight to the wrapped FrameProvider, adding no state or
 * caching of its own.
 */
package pipeline;

import frame.FrameSource;

import model.Frame;
import model.FrameProvider;

/**
 * Exposes a FrameProvider as a FrameSource; the offset is always zero.
 */
public final class FrameSourceAdapter implements FrameSource {

    public final FrameProvider delegate;

    public FrameSourceAdapter(FrameProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Frame getSnapshot() {
        // Each call goes to the delegate anew, so a snapshot and a later position read are
        // separate queries.
        return delegate.getSnapshot();
    }

    @Override
    public final long getPosition() {
        return delegate.getPosition();
    }

    @Override
    public final int getOffset() {
        return 0;
    }
}
