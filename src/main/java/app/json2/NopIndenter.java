/*
 * Exposes one shared NopIndenter instance and declares no members of its own.
 */
package app.json2;

import app.jsonutil.BaseIndenter;

public final class NopIndenter extends BaseIndenter {
    public static final NopIndenter INSTANCE = new NopIndenter();
}
