package app.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CleanUpContinuation extends ContinuationImpl {
    public NotificationManager2 store;
    public Object result;
    public int label;
    public final NotificationManager2 owner;

    public CleanUpContinuation(NotificationManager2 notificationManager2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = notificationManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so cleanUpOldNotifications continues from label with
        // this continuation's fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cleanUpOldNotifications(this);
    }
}
