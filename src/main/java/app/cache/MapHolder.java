/*
 * Holds one untyped HashMap; the field stays fixed while its contents change.
 */
package app.cache;

import java.util.HashMap;

public final class MapHolder
{
    public final HashMap entries = new HashMap();
}
