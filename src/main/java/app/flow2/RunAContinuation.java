/*
 * Suspended-call state for LicenseLocalSource.fetchTimestamp. The LocalLicense field mutex is only
 * declared here.
 */
package app.flow2;

import app.test.model.LocalLicense;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunAContinuation extends ContinuationImpl {
    public final LicenseLocalSource owner;
    public Object result;
    public int label;
    public LocalLicense mutex;

    public RunAContinuation(LicenseLocalSource owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets the top bit of label, and calls fetchTimestamp again with
     * null and this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.fetchTimestamp(null, this);
    }
}
