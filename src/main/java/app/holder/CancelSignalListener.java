/*
 * Callback attached to an Android CancellationSignal, invoked when that signal is cancelled.
 */
package app.holder;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    @Override
    public final void onCancel() {
        throw null;
    }
}
