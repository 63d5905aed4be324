package app.notification;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowContinuation extends ContinuationImpl {
    public NotificationManager2 store;
    public Context context;
    public Object result;
    public int label;
    public final NotificationManager2 owner;

    public ShowContinuation(NotificationManager2 notificationManager2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = notificationManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; showNotification then reads its context from this
        // continuation, not the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showNotification(null, this);
    }
}
