/*
 * Coroutine body that swaps in a new job for a TextInputSession. It takes the session's current
 * job and clears the slot. It then gets a new Job from CoroutineHelpers.launch around a
 * SqlStatement built from the old job and the session. Finally it tries to store the new job,
 * returning TRUE when stored and FALSE when another job was stored first.
 */
package app.holder;

import coroutines.CoroutineHelpers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import runtime.KotlinSupport;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionAttachJob extends SuspendLambda implements Function2 {
    public Object sessionValue;
    public final TextInputSession sessionHolder;

    public SessionAttachJob(TextInputSession textInputSession, Continuation continuation) {
        super(2, continuation);
        this.sessionHolder = textInputSession;
    }

    /**
     * Keeps the scope argument in sessionValue, where invokeSuspend reads it as the scope to
     * launch in.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionAttachJob session = new SessionAttachJob(sessionHolder, continuation);
        session.sessionValue = obj;
        return session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionAttachJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinSupport.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.sessionValue;
        TextInputSession textInputSession = this.sessionHolder;
        // getAndSet(null) both reads the previous job and empties the slot, which lets the
        // compare-and-set below succeed.
        final Job job = (Job) textInputSession.activeJob.getAndSet(null);
        AtomicReference atomicReference = textInputSession.activeJob;
        Job launch = CoroutineHelpers.launch(coroutineScope, null, null, new SqlStatement(job, textInputSession, null), 3);
        // stores the new job only while no other job has been stored in the meantime
        while (true) {
            if (atomicReference.compareAndSet(null, launch)) {
                return Boolean.TRUE;
            }
            // If the compare-and-set failed but the slot is null again, the loop retries.
            if (atomicReference.get() != null) {
                return Boolean.FALSE;
            }
        }
    }
}
