/*
 * Coroutine body that trims a DiskLruCache back under its size limit and compacts its journal,
 * holding the cache lock throughout. create and invoke build a fresh instance for each run, and
 * invokeSuspend does all the work without suspending. Failures are not thrown: they set trimFailed
 * or rebuildFailed on the cache, and a failed rebuild swaps the journal writer for one that
 * discards its output.
 */
package app.disk;

import common.CursorColumns;

import okio.BlackholeSink;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import util.RuntimeHelpers;

import kotlin.Unit;

import java.io.IOException;

public final class CleanupRunnable extends SuspendLambda implements Function2 {
    public final DiskLruCache $tmp0;

    public CleanupRunnable(DiskLruCache diskLruCache, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = diskLruCache;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new CleanupRunnable(this.$tmp0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CleanupRunnable) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwOnFailure(obj);
        DiskLruCache diskLruCache = this.$tmp0;
        synchronized (diskLruCache) {
            // Does nothing before the cache has been initialized or after it has been closed.
            if (!diskLruCache.initialized || diskLruCache.closed) {
                return Unit.INSTANCE;
            }
            try {
                // the cache methods may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                diskLruCache.trimToSize();
            } catch (IOException unused) {
                // The failure is recorded on the cache instead of rethrown, so the journal step
                // below still runs.
                diskLruCache.trimFailed = true;
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                // The journal is rewritten only once 2000 or more redundant operations have built
                // up.
                if (diskLruCache.redundantOpCount >= 2000) {
                    diskLruCache.rebuildJournal();
                }
            } catch (IOException unused2) {
                diskLruCache.rebuildFailed = true;
                // After a failed rebuild, later journal writes go to a sink that drops them, so
                // the cache keeps running without a usable journal.
                diskLruCache.journalWriter = CursorColumns.blackhole(new BlackholeSink());
            }
            return Unit.INSTANCE;
        }
    }
}
