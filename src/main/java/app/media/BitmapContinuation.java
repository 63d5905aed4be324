/*
 * Holds the suspended state of RealImageLoader.execute. The request spec, request, bitmap, config
 * and loader kept here survive each suspension, and state records progress.
 */
package app.media;

import android.graphics.Bitmap;
import coroutine2.ContinuationImpl;
import image.ImageRequest;
import image.RequestSpec;

public final class BitmapContinuation extends ContinuationImpl {
    public RequestSpec spec;
    public ImageRequest info;
    public Bitmap bitmap;
    public LoadConfig config;
    public RealImageLoader source;
    public int state;
    public Object result;
    public final RealImageLoader outer;

    public BitmapContinuation(final RealImageLoader outer, final ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The sign bit of state flags a resumption, and execute is re-entered with this object
        // carrying the saved values.
        return RealImageLoader.execute(this.outer, (ImageRequest) null, 0, this);
    }
}
