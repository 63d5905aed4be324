/*
 * Pre-draw listener that cancels frames while the condition in holder's c field reports isReady()
 * true. On the first frame where it reports false, the listener removes itself from the view's
 * tree observer and lets drawing go ahead.
 */
package app.splash;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.internal.measurement.X1_2;

public final class GatedPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final X1_2 holder;

    public final View view;

    public GatedPreDrawListener(X1_2 holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        X1_2 holder = this.holder;
        // Hold back drawing while the condition still asks to wait.
        if (((PreDrawCondition) holder.c).isReady()) {
            // Returning false cancels this draw pass, and the listener stays registered for the
            // next frame.
            return false;
        }
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        holder.getClass();
        return true;
    }
}
