/*
 * Sets up frame metrics for a window. It finds the root of the window's view hierarchy and makes
 * sure a shared MetricsState with a listener is tagged on that root. It then picks a delegate by
 * API level and enables metrics on it.
 */
package app.jank;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import app.billing.ui.ScreenConfig;
import app.camera.FrameListener;
import app.media.MetricsListener;

public final class JankStats {
    public final ScreenConfig delegate;
    public final float jankThreshold;

    public JankStats(Window window, FrameListener frameListener) {
        ScreenConfig jankStatsApi31;
        View decorView = window.peekDecorView();
        // The decor view must already exist, because peekDecorView does not create one.
        if (decorView == null) {
            throw new IllegalStateException("window.peekDecorView() is null: JankStats can only be created with a Window that has a non-null DecorView");
        }
        // walk up to the root view of the hierarchy
        View view = decorView;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
            view = (View) parent;
        }
        int i = ViewTags.metricsStateHolder;
        // The state lives in a tag on the root view, so every JankStats built on the same
        // hierarchy reuses one MetricsState.
        Object tag = view.getTag(i);
        if (tag == null) {
            tag = new MetricsState();
            view.setTag(i, tag);
        }
        MetricsState metricsState = (MetricsState) tag;
        if (metricsState.listener == null) {
            metricsState.listener = new MetricsListener();
        }
        int i2 = Build.VERSION.SDK_INT;
        // API 31 and up, 26 to 30, 24 to 25, 22 to 23, and below 22 each get their own delegate.
        // For example, API 28 gets JankStatsApi26.
        if (i2 >= 31) {
            jankStatsApi31 = new JankStatsApi31(this, decorView, window);
        } else if (i2 >= 26) {
            jankStatsApi31 = new JankStatsApi26(this, decorView, window);
        } else if (i2 >= 24) {
            jankStatsApi31 = new JankStatsApi24(this, decorView, window);
        } else {
            jankStatsApi31 = i2 >= 22 ? new IntentResultReceiver(this, decorView) : new ScreenConfig(this, decorView);
        }
        this.delegate = jankStatsApi31;
        jankStatsApi31.setMetricsEnabled(true);
        // The threshold is fixed at 2.0 for every instance.
        this.jankThreshold = 2.0f;
    }
}
