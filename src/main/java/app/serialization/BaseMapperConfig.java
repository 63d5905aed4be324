/*
 * Mapper configuration that adds mix-in lookup, subtype and class-name resolution, and
 * property-visibility rules to MapperBase. Visibility starts from the rules in the
 * SerializerHolder, and each auto-detect option switched off in the feature flags forces its slot
 * to NONE. The annotation inspector then has the final say. The copying constructor keeps every
 * collaborator but takes new feature flags.
 */
package app.serialization;

import app.settings.FormatRule;
import app.settings.PropertyInclusion;
import app.settings.VisibilityLevel;

import jsontype.SubtypeCatalog;

import util.ClassNameLookup;

import mapping.MapperOption;
import mapping.ResolvedName;
import mapping.ValueType;

import introspect.AnnotatedItem;
import introspect.MixInRegistry;
import introspect.VisibilityRules;

public abstract class BaseMapperConfig
        extends MapperBase {
    /**
     * The bits of every MapperOption that reports itself enabled; these are the flags of a freshly
     * built config.
     */
    public static final int DEFAULT_FEATURE_MASK = MapperBase.collectFeatureMask(MapperOption.class);
    public static final int AUTO_DETECT_MASK;

    static {
        MapperOption fields = MapperOption.AUTO_DETECT_FIELDS;
        MapperOption getters = MapperOption.AUTO_DETECT_GETTERS;
        MapperOption isGetters = MapperOption.AUTO_DETECT_IS_GETTERS;
        MapperOption setters = MapperOption.AUTO_DETECT_SETTERS;
        MapperOption creators = MapperOption.AUTO_DETECT_CREATORS;

        // Union of the five auto-detect option bits; createPropertyNamingStrategy compares the
        // flags against it and skips its checks when all five are on.
        AUTO_DETECT_MASK = creators.mask
                | (setters.mask
                | (isGetters.mask
                | (getters.mask
                | fields.mask)));
    }



    public final MixInRegistry annotationIntrospector;

    public final SubtypeCatalog typeResolver;
    public final ClassNameLookup subtypeResolver;

    public final SimpleMap defaultVisibility;

    public final SerializerHolder propertyNaming;

    public BaseMapperConfig(SerializationSettings serializationSettings, SubtypeCatalog typeResolver, MixInRegistry mixIns, ClassNameLookup nameLookup, SerializerHolder SerializerHolder) {
        super(serializationSettings, DEFAULT_FEATURE_MASK);
        this.annotationIntrospector = mixIns;
        this.typeResolver = typeResolver;
        this.subtypeResolver = nameLookup;
        // A config built this way always starts with the shared empty attribute map.
        this.defaultVisibility = SimpleMap.EMPTY;
        this.propertyNaming = SerializerHolder;
    }

    /**
     * Shares every collaborator with the source config and only replaces the feature flags with
     * the given value.
     */
    public BaseMapperConfig(BaseMapperConfig baseMapperConfig, int i) {
        super(baseMapperConfig, i);
        this.annotationIntrospector = baseMapperConfig.annotationIntrospector;
        this.typeResolver = baseMapperConfig.typeResolver;
        this.subtypeResolver = baseMapperConfig.subtypeResolver;
        this.defaultVisibility = baseMapperConfig.defaultVisibility;
        this.propertyNaming = baseMapperConfig.propertyNaming;
    }

    @Override
    public final Class findMixInClass(Class cls) {
        return this.annotationIntrospector.findMixInClass(cls);
    }

    @Override
    public final OverrideSettings createClassIntrospector(Class cls) {
        // The getClass call throws NullPointerException when no SerializerHolder was given;
        // otherwise the result is always OverrideSettings.EMPTY.
        this.propertyNaming.getClass();
        return OverrideSettings.EMPTY;
    }

    @Override
    public final FormatRule createTypeBindings(Class cls) {
        // Same null check; the result is always MapperBase.DEFAULT_TYPE.
        this.propertyNaming.getClass();
        return MapperBase.DEFAULT_TYPE;
    }

    /**
     * Builds visibility rules for a class. Example: with AUTO_DETECT_GETTERS off and the holder's
     * getter visibility not NONE, the flags lack one bit of AUTO_DETECT_MASK. A copy is then made
     * with getter visibility NONE and the other four slots unchanged. Each disabled option yields
     * a new rules object, and slots already at NONE are left as they are.
     */
    @Override
    public final VisibilityRules createPropertyNamingStrategy(Class clazz, AnnotatedItem annotated) {
        VisibilityRules rules = this.propertyNaming.keySerializer;
        int i = this.featureFlags;
        int i2 = AUTO_DETECT_MASK;
        // When all five auto-detect bits are set, the holder's rules pass through unchanged.
        if ((i & i2) != i2) {
            MapperOption autoDetectFields = MapperOption.AUTO_DETECT_FIELDS;
            VisibilityLevel none = VisibilityLevel.NONE;
            if (!isFeatureEnabled(autoDetectFields)) {
                rules.getClass();
                if (rules.fieldVisibility != none) {
                    rules = new VisibilityRules(rules.getterVisibility, rules.isGetterVisibility, rules.setterVisibility, rules.creatorVisibility, none);
                }
            }
            if (!isFeatureEnabled(MapperOption.AUTO_DETECT_GETTERS)) {
                rules.getClass();
                if (rules.getterVisibility != none) {
                    rules = new VisibilityRules(none, rules.isGetterVisibility, rules.setterVisibility, rules.creatorVisibility, rules.fieldVisibility);
                }
            }
            if (!isFeatureEnabled(MapperOption.AUTO_DETECT_IS_GETTERS)) {
                rules.getClass();
                if (rules.isGetterVisibility != none) {
                    rules = new VisibilityRules(rules.getterVisibility, none, rules.setterVisibility, rules.creatorVisibility, rules.fieldVisibility);
                }
            }
            if (!isFeatureEnabled(MapperOption.AUTO_DETECT_SETTERS)) {
                rules.getClass();
                if (rules.setterVisibility != none) {
                    rules = new VisibilityRules(rules.getterVisibility, rules.isGetterVisibility, none, rules.creatorVisibility, rules.fieldVisibility);
                }
            }
            if (!isFeatureEnabled(MapperOption.AUTO_DETECT_CREATORS)) {
                rules.getClass();
                if (rules.creatorVisibility != none) {
                    rules = new VisibilityRules(rules.getterVisibility, rules.isGetterVisibility, rules.setterVisibility, none, rules.fieldVisibility);
                }
            }
        }
        // With USE_ANNOTATIONS off, MapperBase supplies the no-annotation inspector here instead
        // of the configured one.
        return getAnnotationIntrospector().findVisibility(annotated, rules);
    }

    /**
     * Resolves a name for the value type's raw class through the ClassNameLookup, passing this
     * config as context.
     */
    public final ResolvedName getTypeResolver(ValueType valueType) {
        ClassNameLookup nameLookup = this.subtypeResolver;
        nameLookup.getClass();
        Class cls = valueType.rawClass;
        return nameLookup.lookup(cls, this);
    }

    /**
     * Returns the annotation inspector's inclusion for the annotated item, or null when it has
     * none.
     */
    public final PropertyInclusion findSerializationInclusion(Class cls, AnnotatedItem annotated) {
        PropertyInclusion inclusion = getAnnotationIntrospector().findInclusion(annotated);
        this.propertyNaming.getClass();
        PropertyInclusion empty = PropertyInclusion.EMPTY;
        if (inclusion == null) {
            return null;
        }
        return inclusion;
    }
}
