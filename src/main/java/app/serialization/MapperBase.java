/*
 * Base for mapper configurations that pairs shared SerializationSettings with a bit set of
 * MapperOption flags. Flag checks, the choice of annotation inspector and class description lookup
 * all derive from these two fields. Subclasses supply per-class overrides, type bindings and
 * visibility rules.
 */
package app.serialization;

import util.LookupCache;

import java.io.Serializable;

import app.settings.FormatRule;
import app.settings.IncludeRule;

import introspect.AnnotatedItem;
import introspect.BeanInspector;
import introspect.ClassDescription;
import introspect.MixInLookup;
import introspect.NoAnnotationInspector;
import introspect.VisibilityRules;

import mapping.AnnotationInspector;
import mapping.MapperOption;
import mapping.ValueType;

public abstract class MapperBase
        implements MixInLookup, Serializable {
    private static final long serialVersionUID = 2;

    public static final FormatRule DEFAULT_TYPE;
    public final SerializationSettings config;
    public final int featureFlags;

    static {
        // reading IncludeRule.DEFAULT first initializes IncludeRule before FormatRule
        IncludeRule defaultInclude = IncludeRule.DEFAULT;
        DEFAULT_TYPE = FormatRule.EMPTY_BINDINGS;
    }

    public MapperBase(SerializationSettings serializationSettings, int i) {
        this.config = serializationSettings;
        this.featureFlags = i;
    }

    /**
     * Takes only the settings from the other config; the flags come from the argument.
     */
    public MapperBase(BaseMapperConfig baseMapperConfig, int i) {
        this.config = baseMapperConfig.config;
        this.featureFlags = i;
    }

    /**
     * ORs the masks of the enum constants that report themselves enabled. Example: constants with
     * masks 1, 2 and 4, where the first and third are enabled, give 5, and an enum with no enabled
     * constant gives 0. Every constant must implement FeatureFlag or the cast fails.
     */
    public static int collectFeatureMask(Class cls) {
        Enum[] enumArr = (Enum[]) cls.getEnumConstants();
        int i = 0;
        for (int i2 = 0; i2 < enumArr.length; i2++) {
            FeatureFlag flag = (FeatureFlag) enumArr[i2];
            if (flag.isEnabled()) {
                i |= flag.getMask();
            }
        }
        return i;
    }

    /**
     * Turns a class into a ValueType through the settings' TypeBuilder.
     */
    public final ValueType introspectClassDesc(Class clazz) {
        return this.config.propertyNamingStrategy.forClass(clazz);
    }


    public final AnnotationInspector getAnnotationIntrospector() {
        // With USE_ANNOTATIONS off, annotations are ignored by returning the no-annotation
        // inspector.
        if (isFeatureEnabled(MapperOption.USE_ANNOTATIONS)) {
            return this.config.annotationIntrospector;
        }
        return NoAnnotationInspector.INSTANCE;
    }

    public final void flushConfig() {
        this.config.getClass();
    }

    public final ClassDescription introspectClassSpec(Class clazz) {
        return getClassDescriptionFor(introspectClassDesc(clazz));
    }

    /**
     * Returns the inspector's static cached description if one exists, otherwise the entry in the
     * per-inspector cache, building and storing one on the first miss.
     */
    public final ClassDescription getClassDescriptionFor(ValueType serializedString) {
        BeanInspector introspector = this.config.classIntrospector;
        introspector.getClass();

        // 1. Cache 확인
        ClassDescription cleared = BeanInspector.findCached(serializedString);
        if (cleared == null) {

            LookupCache cache = introspector.cache;

            // 2. 내부 Map 직접 접근 (Lock 없음)
            ClassDescription cached = (ClassDescription) cache.map.get(serializedString);

            if (cached == null) {
                // On a miss, the description is built from the properties collected for this
                // config and type, then stored so later lookups for the same key reuse it.
                cached = ClassDescription.create(serializedString, this, BeanInspector.collectProperties(this, serializedString, this));
                cache.put(serializedString, cached);
            }
            return cached;
        }
        return cleared;
    }

    public final boolean isFeatureEnabled(MapperOption option) {
        // True when any bit of the option's mask is set in the flags: mask 4 with flags 5 gives
        // true, and with flags 3 it gives false.
        return (option.mask & this.featureFlags) != 0;
    }

    public abstract OverrideSettings createClassIntrospector(Class clazz);

    public abstract FormatRule createTypeBindings(Class clazz);

    public abstract VisibilityRules createPropertyNamingStrategy(Class clazz, AnnotatedItem annotated);
}
