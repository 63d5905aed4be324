/*
 * Resolves one named flag. An explicit value passed in wins; otherwise the result is the cached,
 * freshly supplied or default value. Off the main thread, resolve first refreshes cachedValue for
 * every flag in MeasurementFlags.ALL under the shared LOCK, then returns a fresh read of this
 * flag's supplier. On the main thread it returns the cached value or the default and calls no
 * supplier.
 */
package app.db.tasks;

import java.util.List;

import app.gms.flags.FlagValueSupplier;

public final class FlagValue {
    public static final Object LOCK = new Object();
    public final Object cacheLock = new Object();
    /**
     * volatile so that main-thread reads see values written by refreshes on other threads.
     */
    public volatile Object cachedValue = null;
    public final String name;
    public final Object defaultValue;
    public final ValueSupplier supplier;

    public FlagValue(String name, Object defaultValue, ValueSupplier supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    public final Object resolve(Object flagValue) {
        // waits for any holder of the cache lock to finish
        synchronized (this.cacheLock) {
        }
        if (flagValue == null) {
            // Without a FlagContext instance, neither the cache nor any supplier is used.
            if (FlagContext.instance == null) {
                return this.defaultValue;
            }
            synchronized (LOCK) {
                if (FlagValueSupplier.isMainThread()) {
                    return this.cachedValue == null ? this.defaultValue : this.cachedValue;
                }
            }
            try {
                List<FlagValue> flags = (List<FlagValue>) MeasurementFlags.ALL;
                for (FlagValue flag : flags) {
                    if (FlagValueSupplier.isMainThread()) {
                        throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                    }
                    Object cachedValue = null;
                    try {
                        ValueSupplier supplier = flag.supplier;
                        if (supplier != null) {
                            cachedValue = supplier.get();
                        }
                    } catch (IllegalStateException e) {

                    }
                    synchronized (LOCK) {
                        flag.cachedValue = cachedValue;
                    }
                }
            } catch (SecurityException e) {

            }
            ValueSupplier supplier = this.supplier;
            if (supplier == null) {
                return this.defaultValue;
            }
            try {
                return supplier.get();
            } catch (SecurityException e) {
                return this.defaultValue;
            } catch (IllegalStateException e) {
                return this.defaultValue;
            }
        }
        return flagValue;
    }

    public final String getName() {
        return this.name;
    }
}
