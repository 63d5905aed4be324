/*
 * Suspend block that reports whether a fixed package has a launch intent on the device, asking the
 * package manager of the Android context held by the ConfigStore. create copies the store into a
 * fresh instance and invoke runs it at once, so each call works on its own object and nothing
 * suspends.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Gb.i_2;
import P9.b_2;
import kotlinx.coroutines.CoroutineScope;
import app.flow.mapper.ConfigStore;
import zb.z_2;

public final class PackageInstalledCheck extends i_2 implements Nb.e_2 {
    public final ConfigStore source;

    public PackageInstalledCheck(ConfigStore configStore, Continuation continuation) {
        super(2, continuation);
        this.source = configStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PackageInstalledCheck(this.source, continuation);
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Throws ClassCastException unless the arguments are a CoroutineScope and a Continuation.
        return ((PackageInstalledCheck) create((CoroutineScope) object, (Continuation) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.j0(obj);
        try {
            // A non-null launch intent means the package is installed and can be launched; an
            // exception from the package manager lands in the catch and yields false.
            if (this.source.context.getPackageManager().getLaunchIntentForPackage("ch.swift.autotheorie") != null) {
                return true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
}
