/*
 * Holds one CompositionLocal, built once at class load from a SupplierFactory given 8.
 */
package app.analytics2;

import app.config.SupplierFactory;

import app.runtime.CompositionLocal;

/**
 * Compose context holder.
 */
public abstract class ComposeDefaults {
    public static final CompositionLocal defaultProvider = new CompositionLocal(new SupplierFactory(8));
}
