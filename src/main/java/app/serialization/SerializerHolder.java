/*
 * Mutable holder of inclusion, setter and visibility rules; BaseMapperConfig reads keySerializer
 * as its starting visibility rules.
 */
package app.serialization;

import java.io.Serializable;

import app.settings.IncludeRule;
import app.settings.SetterRule;

import introspect.VisibilityRules;

public final class SerializerHolder
        implements Serializable {
    private static final long serialVersionUID = 1;
    public IncludeRule serializer;
    public SetterRule deserializer;
    public VisibilityRules keySerializer;
}
