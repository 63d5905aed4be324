package media.loader;

import loading.ErrorAction;

import source.Loadable;

import java.io.IOException;

/**
 * Receives a Loadable's outcome: cancelled, completed or failed. On error, the callback returns
 * the ErrorAction to take.
 */
public interface LoadCallback {
    void onLoadCanceled(Loadable loadable, long j, long j8, boolean z);

    void onLoadCompleted(Loadable loadable, long j, long j8);

    ErrorAction onLoadError(Loadable loadable, long j, long j8, IOException iOException, int i);
}
