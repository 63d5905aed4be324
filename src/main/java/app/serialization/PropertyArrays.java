/*
 * Serializable bundle of property, back-reference and subtype arrays.
 */
package app.serialization;

import app.ui2.SubtypeSource;

import props.PropertyEntry;

import java.io.Serializable;

import util.ArrayCursor;

public final class PropertyArrays
        implements Serializable {
    private static final long serialVersionUID = 1;


    public static final PropertyEntry[] EMPTY_PROPERTIES = new PropertyEntry[0];
    public static final SubtypeSource[] EMPTY_ANNOTATIONS = new SubtypeSource[0];
    public final PropertyEntry[] properties;
    public final PropertyEntry[] backRefs;
    public final SubtypeSource[] subtypes;

    /**
     * Null arguments become the shared empty arrays, so no field is ever null and hasSubtypes and
     * getSubtypes need no null checks; back references reuse the empty property array.
     */
    public PropertyArrays(PropertyEntry[] properties, PropertyEntry[] backRefs, SubtypeSource[] subtypes) {
        this.properties = properties == null ? EMPTY_PROPERTIES : properties;
        this.backRefs = backRefs == null ? EMPTY_PROPERTIES : backRefs;
        this.subtypes = subtypes == null ? EMPTY_ANNOTATIONS : subtypes;
    }

    public final boolean hasSubtypes() {
        return this.subtypes.length > 0;
    }

    public final ArrayCursor getSubtypes() {
        return new ArrayCursor(this.subtypes);
    }
}
