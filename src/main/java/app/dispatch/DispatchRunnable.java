/*
 * Runs one of seven small deferred actions, chosen by kind, on the objects given at construction.
 * The actions are: delivering an intent result, recording one input of a combined future, posting
 * a notification, reporting permission check results, routing a registry result, reporting a
 * failed intent-sender launch, or applying a typeface. As a Runnable it can be handed to an
 * executor or handler and run later. Each branch casts target and data to the types it needs, so
 * pairing a kind with objects of other types fails with a ClassCastException inside run.
 */
package app.dispatch;

import holder.ResultHolder;
import activity.ComponentResultRegistry;
import concurrent.PendingFuture;
import result.CallbackEntry;
import result.RegistryState;
import result.ResultCallback;
import futures.FutureCombiner;
import futures.FutureUtils;
import permissions.PermissionCallback;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.play_billing.Preconditions;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 5 each pick one action, and any other value,
     * including a negative one, falls to the typeface branch.
     */
    public final int kind;
    public final Object target;
    public final Object data;
    public final int code;

    /**
     * Both constructors fill the same four fields and differ only in argument order: target comes
     * first here, and data comes first in the other.
     */
    public DispatchRunnable(Object _target, int _code, Object _data, int _kind) {
        this.kind = _kind;
        this.target = _target;
        this.code = _code;
        this.data = _data;
    }

    public DispatchRunnable(Object _data, Object _target, int _code, int _kind) {
        this.kind = _kind;
        this.data = _data;
        this.target = _target;
        this.code = _code;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Intent intent = (Intent) this.target;
                IntentResultReceiver receiver = (IntentResultReceiver) this.data;
                receiver.deliverResult(intent, this.code);
                break;
            }
            case 1: {
                // Runs once per input future of the combiner, and code is the slot in values that
                // this input's result fills.
                int index = this.code;
                Future outerFuture = (PendingFuture) this.data;
                FutureCombiner combiner = (FutureCombiner) this.target;
                AtomicInteger remaining = combiner.remaining;
                ArrayList resultsList = combiner.values;
                Future combinedFuture = combiner.combinedFuture;
                boolean isDone = combinedFuture.isDone();
                boolean failOnException = combiner.allMustSucceed;
                // If the combined future has already finished or values has been cleared, a late
                // input is only expected when failures propagate, and otherwise the check fails.
                if (isDone || resultsList == null) {
                    Preconditions.checkState(failOnException, "Future was done before all dependencies completed");
                    break;
                }
                try {
                    // The input must already be complete before its value is read into its slot.
                    Preconditions.checkState(outerFuture.isDone(), "Tried to set value from future which is not done");
                    resultsList.set(index, FutureUtils.getDone(outerFuture));
                } catch (CancellationException ex) {
                    if (failOnException) {
                        combiner.cancel(false);
                    }
                } catch (ExecutionException ex) {
                    if (failOnException) {
                        combiner.completer.setException(ex.getCause());
                    }
                } catch (RuntimeException ex) {
                    if (failOnException) {
                        combiner.completer.setException(ex);
                    }
                } catch (Error ex) {
                    combiner.completer.setException(ex);
                } finally {
                    int n = remaining.decrementAndGet();
                    Preconditions.checkState(n >= 0, "Less than 0 remaining futures");
                    if (n == 0) {
                        ArrayList vals = combiner.values;
                        // The list is copied so later writes to values cannot change the published
                        // result. A null values list instead means the combined future must
                        // already have finished.
                        if (vals != null) {
                            CallbackToFutureAdapter.Completer completer = combiner.completer;
                            ArrayList copy = new ArrayList(vals);
                            completer.set(copy);
                        } else {
                            Preconditions.checkState(combinedFuture.isDone(), null);
                        }
                    }
                }
                break;
            }
            // Posts the notification under the id in code, and posting again with the same id
            // replaces the notification already shown.
            case 2: {
                SystemForegroundService service = (SystemForegroundService) this.target;
                NotificationManager mgr = service.mNotificationManager;
                Notification notification = (Notification) this.data;
                mgr.notify(this.code, notification);
                break;
            }
            // Answers a permission request without a prompt by looking up each permission's
            // current grant state and passing the results to the activity with the request code.
            // An empty array still triggers the callback, with an empty results array.
            case 3: {
                String[] perms = (String[]) this.data;
                int[] results = new int[perms.length];
                Context activity = (Activity) this.target;
                PackageManager pm = activity.getPackageManager();
                String pkg = activity.getPackageName();
                int count = perms.length;
                // Each entry becomes PERMISSION_GRANTED or PERMISSION_DENIED, in the same order as
                // perms.
                for (int i = 0; i < count; i++) {
                    results[i] = pm.checkPermission(perms[i], pkg);
                }
                // The activity itself must implement PermissionCallback.
                PermissionCallback callback = (PermissionCallback) activity;
                callback.onRequestPermissionsResult(this.code, perms, results);
                break;
            }
            // Routes a result to whatever is registered under the key mapped to the request code,
            // and a code with no key is dropped.
            case 4: {
                ResultHolder callbackResult = (ResultHolder) this.data;
                RegistryState registry = (ComponentResultRegistry) this.target;
                int code = this.code;
                Object payload = callbackResult.result;
                String key = (String) registry.keyByCode.get(code);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.entries.get(key);
                    if (entry != null) {
                        ResultCallback callback = entry.callback;
                        // Removing the key from triggeredKeys means the result is delivered at
                        // most once; a key not in that set gets no delivery here.
                        if (registry.triggeredKeys.remove(key)) {
                            callback.onResult(payload);
                        }
                    } else {
                        registry.pendingKeys.remove(key);
                        registry.storedResults.put(key, payload);
                    }
                }
                break;
            }
            // Turns a failed intent-sender launch into an ordinary result: the exception travels
            // as an extra on an intent carrying the intent-sender request action, dispatched with
            // result code 0, the value of Activity.RESULT_CANCELED.
            case 5: {
                ComponentResultRegistry registry = (ComponentResultRegistry) this.target;
                int code = this.code;
                IntentSender.SendIntentException ex = (IntentSender.SendIntentException) this.data;
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", ex);
                registry.dispatchResult(code, 0, intent);
                break;
            }
            // Applies the typeface in target with the style in code, for example Typeface.BOLD, to
            // the text view in data.
            default: {
                Typeface typeface = (Typeface) this.target;
                int style = this.code;
                TextView view = (TextView) this.data;
                view.setTypeface(typeface, style);
                break;
            }
        }
    }
}
