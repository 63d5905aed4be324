/*
 * Defers one of two calls, and each constructor fixes which one by setting mode. The receiver
 * constructor sets mode 1, and run then hands the intent, context, flag and pending result to the
 * listener's zza. The service constructor sets mode 0, and run builds event params through the
 * service's connector, then submits a RemoteCallTask with the event name, app id, params, flag and
 * listener.
 */
package app.db.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DeferredTask implements Runnable {
    public final int mode; // 0 = queue a service call, otherwise forward a received broadcast
    public final Object listener;
    /**
     * The Object fields change meaning by mode: in mode 0, intent holds the event name, context
     * the app id and pendingResult the service.
     */
    public final Object intent;
    public final Object context;
    public final boolean enabled;
    public final Object pendingResult;

    public DeferredTask(f9.b_2 listener, Intent intent, Context context, boolean enabled, BroadcastReceiver.PendingResult result) {
        this.mode = 1;
        this.listener = listener;
        this.intent = intent;
        this.context = context;
        this.enabled = enabled;
        this.pendingResult = result;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) pendingResult;
                ServiceConnector connector = service.d.getServiceConnector();
                connector.syncDelegate();
                connector.checkInitialized();
                EventParams eventParams = connector.createEventParams(false);
                boolean enabled = this.enabled;
                connector.submit(new RemoteCallTask(connector, (String) intent, (String) context, eventParams, enabled, (com.google.android.gms.internal.measurement.X_2) listener));
                break;
            default:
                boolean enabledFlag = this.enabled;
                BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) pendingResult;
                ((f9.b_2) listener).zza((Intent) intent, (Context) context, enabledFlag, result);
                break;
        }
    }

    public DeferredTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.X_2 listener, String eventName, String appId, boolean hasParams) {
        this.mode = 0;
        this.listener = listener;
        this.intent = eventName;
        this.context = appId;
        this.enabled = hasParams;
        // Kept in pendingResult, which run casts back to the service in mode 0.
        this.pendingResult = service;
    }
}
