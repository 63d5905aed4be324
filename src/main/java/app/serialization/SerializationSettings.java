/*
 * Immutable bundle of the shared settings every mapper config reads. It holds the bean inspector
 * whose cache backs class descriptions, the annotation inspector used when annotations are
 * enabled, and the TypeBuilder that turns classes into value types. It also holds the date format
 * and locale.
 */
package app.serialization;

import types.TypeBuilder;

import j$.util.DesugarTimeZone;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

import introspect.BeanInspector;
import introspect.DefaultAnnotationInspector;

public final class SerializationSettings implements Serializable {
    /**
     * UTC time zone, resolved once when the class loads through the desugared TimeZone lookup.
     */
    public static final TimeZone DEFAULT_TIME_ZONE = DesugarTimeZone.getTimeZone("UTC");
    private static final long serialVersionUID = 1;
    public final DateFormat dateFormat;
    public final BeanInspector classIntrospector;
    public final DefaultAnnotationInspector annotationIntrospector;
    public final TypeBuilder propertyNamingStrategy;
    public final Locale locale;
    public final com.fasterxml.jackson.core.a_2 baseSettings;

    public SerializationSettings(BeanInspector classIntrospector, DefaultAnnotationInspector annotationIntrospector, TypeBuilder propertyNamingStrategy, DateFormat dateFormat, Locale locale, com.fasterxml.jackson.core.a_2 baseSettings) {
        this.classIntrospector = classIntrospector;
        this.annotationIntrospector = annotationIntrospector;
        this.propertyNamingStrategy = propertyNamingStrategy;
        this.dateFormat = dateFormat;
        this.locale = locale;
        this.baseSettings = baseSettings;
    }
}
