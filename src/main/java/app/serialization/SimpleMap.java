/*
 * Attribute map that pairs a serializable map with a transient HashMap, which is not serialized
 * and is null after deserialization. EMPTY wraps an immutable empty map, and NULL_VALUE is a
 * unique object instance.
 */
package app.serialization;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SimpleMap
        extends AttributesBase
        implements Serializable {
    private static final long serialVersionUID = 1;

    public static final SimpleMap EMPTY = new SimpleMap(Collections.emptyMap());
    public static final Object NULL_VALUE = new Object();
    public final Map map;
    public final transient HashMap transientMap;

    public SimpleMap(Map map) {
        this.map = map;
        this.transientMap = null;
    }

    public SimpleMap(Map map, HashMap HashMap) {
        this.map = map;
        this.transientMap = HashMap;
    }
}
