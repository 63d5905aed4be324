/*
 * Holds one ObjectStore, created with the holder and never replaced.
 */
package app.cache;

import store.ObjectStore;

public final class StoreHolder
{
    public final ObjectStore store = new ObjectStore();
}
