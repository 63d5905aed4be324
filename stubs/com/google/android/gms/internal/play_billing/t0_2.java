/*
 * Stand-in: the billing library's internal helper (its BillingHelper), which the copied billing
 * client code calls: reading the response code and debug message of a service bundle, logging,
 * and the extra parameters handed to the service.
 */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class t0_2 {
    private t0_2() {
    }

    /** The response code of a service bundle; a missing bundle is an error (6). */
    public static int a(String tag, Bundle bundle) {
        if (bundle == null) {
            h(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        h(tag, "Unexpected type for bundle response code: ".concat(code.getClass().getName()));
        return 6;
    }

    /** The debug message of a service bundle, or "". */
    public static String e(String tag, Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }

    public static void g(String tag, String message) {
        Log.v(tag, message);
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    /** Puts the library version and the client's session value into the extra parameters. */
    public static void b(Bundle extraParams, String version, long clientValue) {
        extraParams.putString("playBillingLibraryVersion", version);
        extraParams.putLong("billingClientSessionId", clientValue);
    }

    /** The extra parameters of an owned-purchases query. */
    public static Bundle c(Object clientConfig, boolean subscriptionsSupported, boolean updateSupported, Long sessionId) {
        Bundle bundle = new Bundle();
        if (sessionId != null) {
            bundle.putLong("billingClientSessionId", sessionId);
        }
        bundle.putBoolean("enablePendingPurchases", true);
        return bundle;
    }
}
