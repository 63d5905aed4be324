/*
 * A message type 4 call whose run removes whatever is stored under the null key in the pending map
 * and completes its task with false. It never asks for auto-resolution or features. Unlike the
 * feature call, a dead-object failure here both fails the task and is rethrown. Completion
 * handling records nothing.
 */
package app.remote;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import features.Feature;

import config.ConfigRepository;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call without required features that removes the pending entry
 * and completes with {@code false}.
 */
public final class RemoteCallNoFeatures extends RemoteCall {

  public final TaskCompletionSource completer;

  public RemoteCallNoFeatures(ConnectionKey cft, TaskCompletionSource completer) {
    super(4);
    this.completer = completer;
  }

  @Override
  public final boolean autoResolves(CallContext ct) {
    PendingCall sta = (PendingCall) ct.pending.get(null);
    return false;
  }

  @Override
  public final Feature[] getFeatureArray(CallContext ct) {
    PendingCall sta = (PendingCall) ct.pending.get(null);
    return null;
  }

  @Override
  public final void failWithStatus(final Status status) {
    completer.c(new ApiException(status));
  }

  @Override
  public final void failWithException(final RuntimeException exception) {
    completer.c(exception);
  }

  @Override
  public final void runRemote(CallContext ctx) throws DeadObjectException {
    try {
      removeEntryAndNotify(ctx);
    } catch (DeadObjectException e) {
      // The task is failed before rethrowing, so it is settled even as the caller handles the lost
      // connection.
      failWithStatus(statusOf(e));
      throw e;
    } catch (RemoteException e) {
      failWithStatus(statusOf(e));
    } catch (RuntimeException e) {
      // Runtime failures fail the task directly, without a status.
      completer.c(e);
    }
  }

  // Drops the entry stored under the null key, then completes with false.
  public final void removeEntryAndNotify(final CallContext ctx) throws RemoteException {
    PendingCall agent = (PendingCall) ctx.pending.remove(null);
    // This completes with false whether or not an entry existed, since Map.remove on an absent key
    // just returns null.
    completer.d(false);
  }

  @Override
  public final void handleCompletion(ConfigRepository executor, boolean successful) {}
}
