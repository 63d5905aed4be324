/*
 * Serializable bundle of the serializer, converter, key-serializer and bean serializer and
 * deserializer source arrays, with cursors and a presence check over some of them.
 */
package app.serialization;

import app.ui2.BeanDeserializerSource;
import app.ui2.BeanSerializerSource;
import app.ui2.KeySerializerSource;

import java.io.Serializable;

import deser.ConverterEntry;

import ser.SerializerEntry;

import util.ArrayCursor;

public final class SerializerArrays implements Serializable {
    private static final long serialVersionUID = 1;
    public static final SerializerEntry[] EMPTY_SERIALIZERS = new SerializerEntry[0];
    public static final KeySerializerSource[] EMPTY_KEY_SERIALIZERS = new KeySerializerSource[0];

    public static final BeanSerializerSource[] EMPTY_CONVERTERS = new BeanSerializerSource[0];
    public static final BeanDeserializerSource[] EMPTY_TYPE_ID = new BeanDeserializerSource[0];
    /**
     * Shared by every instance built with null converters, so that single ConverterEntry object is
     * shared as well.
     */
    public static final ConverterEntry[] EMPTY_DESERIALIZERS = new ConverterEntry[]{new ConverterEntry()};
    public final SerializerEntry[] serializers;
    public final ConverterEntry[] converters;
    public final KeySerializerSource[] keySerializers;
    public final BeanSerializerSource[] beanSerializers;
    public final BeanDeserializerSource[] beanDeserializers;

    /**
     * Each null argument becomes a shared default array, so no field is ever null. All defaults
     * are empty except converters, which falls back to a one-element array, so a null converters
     * argument still yields one entry.
     */
    public SerializerArrays(SerializerEntry[] serializers, ConverterEntry[] converters, KeySerializerSource[] keySerializers, BeanSerializerSource[] beanSerializers, BeanDeserializerSource[] beanDeserializers) {
        this.serializers = serializers == null ? EMPTY_SERIALIZERS : serializers;
        this.converters = converters == null ? EMPTY_DESERIALIZERS : converters;
        this.keySerializers = keySerializers == null ? EMPTY_KEY_SERIALIZERS : keySerializers;
        this.beanSerializers = beanSerializers == null ? EMPTY_CONVERTERS : beanSerializers;
        this.beanDeserializers = beanDeserializers == null ? EMPTY_TYPE_ID : beanDeserializers;
    }

    public final ArrayCursor createKeySerializers() {
        return new ArrayCursor(this.keySerializers);
    }

    /**
     * This cursor runs over the serializers array, not beanSerializers.
     */
    public final ArrayCursor createBeanSerializers() {
        return new ArrayCursor(this.serializers);
    }

    /**
     * False for both a null and an empty key-serializer argument, since both end up as an empty
     * array.
     */
    public final boolean hasKeySerializers() {
        return this.keySerializers.length > 0;
    }
}
