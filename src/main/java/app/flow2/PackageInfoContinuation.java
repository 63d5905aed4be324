/*
 * Suspended-call state for the static AppInfoProvider.buildInfo. It resumes the call with the
 * owner as buildInfo's first argument and null as its second.
 */
package app.flow2;

import android.content.pm.PackageInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PackageInfoContinuation extends ContinuationImpl {
    public final AppInfoProvider owner;
    public Object result;
    public Object input;
    public AppInfoProvider currentState;
    public int state;
    public AppInfoProvider nextState;
    public Object cachedValue;
    public String label;
    public PackageInfo packageInfo;
    public String hash;
    public String versionName;
    public String signature;
    public int count;
    public String packageName;
    public String installer;
    public int index;

    public PackageInfoContinuation(AppInfoProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Here the resumed value goes to input, not result, and the top bit is set on the int field
     * state, because label is a String field in this class.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        this.state |= 0x80000000;
        return AppInfoProvider.buildInfo(this.owner, null, this);
    }
}
