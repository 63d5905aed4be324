/*
 * Runs a registered operation against the connected service and settles a task completion source
 * with the outcome. The constructor rejects message type 2 when the registration's flag `a` is
 * set, and autoResolves returns that same flag. Dead-object failures propagate to the caller,
 * while other failures fail the completer. After completion, handleCompletion records the success
 * flag keyed by the completer and then attaches a C_2 to the completer's `a` field.
 */
package app.remote;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.play_billing.A_2;

import codec.CodecFactory;

import features.Feature;

import config.ConfigRepository;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class FeatureRemoteCall extends RemoteCall {

  public final TaskCompletionSource completer;
  public final A_2 registration;
  public final CodecFactory statusConverter;

  public FeatureRemoteCall(
          int messageType,
          A_2 registration,
          TaskCompletionSource completer,
          CodecFactory statusConverter) {
    super(messageType);
    this.completer = completer;
    this.registration = registration;
    this.statusConverter = statusConverter;
    // The message type and the registration's flag are checked together, so a best-effort write
    // (type 2) can never report auto-resolution through autoResolves.
    if (messageType == 2 && registration.a) {
      throw new IllegalArgumentException(
          "Best-effort write calls cannot pass methods that should auto-resolve missing "
              + "features.");
    }
  }

  @Override
  public final boolean autoResolves(CallContext ct) {
    return registration.a;
  }

  @Override
  public final Feature[] getFeatureArray(CallContext cts) {
    return (Feature[]) registration.c;
  }

  // A status carrying a resolution becomes a resolvable exception.
  @Override
  public final void failWithStatus(Status status) {
    completer.c(status.d != null
        ? new ResolvableApiException(status)
        : new ApiException(status));
  }

  @Override
  public final void failWithException(RuntimeException exception) {
    completer.c(exception);
  }

  @Override
  public final void runRemote(CallContext callContext) throws DeadObjectException {
    try {
      // The registration receives the service and the completer; on the success path this method
      // sets no result itself.
      registration.a(callContext.service, completer);
    } catch (DeadObjectException e) {
      // DeadObjectException extends RemoteException, so this catch must come first, and it
      // rethrows without settling the completer.
      throw e;
    } catch (RemoteException e) {
      failWithStatus(statusOf(e));
    } catch (RuntimeException e) {
      // Runtime failures go to the completer unchanged rather than through a status.
      completer.c(e);
    }
  }

  @Override
  public final void handleCompletion(ConfigRepository executor, boolean successful) {
    ((Map) executor.d).put(this.completer, Boolean.valueOf(successful));

    TaskCompletionSource fragmentor = this.completer;
    C_2 fragmentor1 = new C_2(executor, 9, fragmentor, false);
    // The C_2 is built from the executor, 9 and the completer, after the map entry exists.
    fragmentor.a.b(fragmentor1);
  }
}
