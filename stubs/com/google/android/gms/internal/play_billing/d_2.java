/*
 * Stand-in: the Play store's in-app billing service interface (IInAppBillingService), which the
 * copied billing client code (app/db/tasks/QueryTask, BackgroundTask) holds as its bound service.
 * Its only implementation here is the store stand-in b_2.
 */
package com.google.android.gms.internal.play_billing;

public interface d_2 {
}
