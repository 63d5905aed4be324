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
        // The sign bit marks a resumption. cleanUpOldNotifications' own state machine resumes this
        // continuation once it has run to its end, so its result goes on to the caller.
        this.label |= Integer.MIN_VALUE;
        return obj;
    }
}
