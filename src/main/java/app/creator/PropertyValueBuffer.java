package app.creator;

import android.util.SparseArray;

import com.fasterxml.jackson.core.JsonParser;

import java.util.BitSet;

import databind.UnitResult;

import deser.SettableBeanProperty;

import impl.ObjectIdReader;

public final class PropertyValueBuffer
{
    public final Object _context;

    public final Object _parser;

    public final Cloneable _paramsSeen;

    /**
     * Linked list of buffered property values.
     */
    public Object _deferred;

    /**
     * Array of size {@link #_paramsNeeded} that contains creator property
     * values from deserialization.
     * Elements are {@code null}, until matching value has been deserialized.
     */
    public final Cloneable _creatorParameters;

    /**
     * Number of creator parameters still missing.
     */
    public int _paramsNeeded;

    public int _paramsSeenBits;

    public final Object _creatorProperties;

    /**
     * Value read for the property matched in {@link #bufferMatchingProperty}.
     */
    public Object _bufferedValue;

	/*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public PropertyValueBuffer(JsonParser p, databind.DeserializationContext ctxt, int paramCount, ObjectIdReader ext)
    {
        _parser = p;
        _context = ctxt;
        _paramsNeeded = paramCount;
        _creatorProperties = ext;

        // One slot per creator parameter, addressed by the property's creator index.
        _creatorParameters = new Object[paramCount];

        if (paramCount < 32) { // small counts are tracked in the int bit mask
            _paramsSeen = null;
        } else {
            _paramsSeen = new BitSet();
        }
    }

    /**
     * Returns the value to use for a creator property that received no value.
     * Throws if the property is injectable, required, or if missing creator
     * properties are configured to fail.
     */
    public Object findMissing(SettableBeanProperty jp)
    {
        try {
            final databind.DeserializationContext ctxt = (databind.DeserializationContext) _context;
            Object injectableValueId = jp.getInjectableValueId();

            if (injectableValueId != null) {
                ctxt.findInjectableValue(jp.getInjectableValueId());  // ends up throwing
                // Reached only if the call above returns; throwing null raises a
                // NullPointerException.
                throw null;
            }
            Boolean B = jp.metadata.required;
            boolean isRequired = B != null && B;
            final UnitResult prop = jp.propName;
            if (isRequired)
            {
                ctxt.reportInputMismatch(jp, "Missing required creator property '%s' (index %d)",
                        prop.simpleName, jp.getCreatorIndex());
                throw null;
            }
            if (ctxt.isEnabled(databind.DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES)) {
                ctxt.reportInputMismatch(jp, "Missing creator property '%s' (index %d); `DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES` enabled",
                        prop.simpleName, jp.getCreatorIndex());
                throw null;
            }
            return jp.getValueDeserializer().getNullValue(ctxt);
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged, without wrapping or a throws clause.
            throw rethrow(thrown);
        }
    }

	/*
    /**********************************************************************
    /* Buffering input values
    /**********************************************************************
     */

    /**
     * Stores the value for a creator parameter.
     *
     * @return Whether all parameters tracked in the bit mask are assigned and
     *     the bean can be constructed
     */
    public boolean assignParameter(SettableBeanProperty jp, Object value)
    {
        final int ix = jp.getCreatorIndex();
        ((Object[]) _creatorParameters)[ix] = value;

        // Up to 31 parameters are tracked in a bit mask
        if (_paramsSeen == null) {
            final int old = _paramsSeenBits;
            // Example: ix 3 with old 0b0001 gives 0b1001; a repeated index leaves the mask
            // unchanged, so the count drops once per parameter.
            final int newValue = old | (1 << ix);
            if (old != newValue) {
                _paramsSeenBits = newValue;
                // True only once every parameter is seen and there is either no id reader or its
                // value is already buffered.
                if (--_paramsNeeded <= 0) {
                    // done, unless a value for the matched property is still expected
                    return (_creatorProperties == null) || (_bufferedValue != null);
                }
            }
        } else {
            // This branch always ends in false, even when the count reaches zero.
            if (!((BitSet) _paramsSeen).get(ix)) {
                ((BitSet) _paramsSeen).set(ix);
                --_paramsNeeded;
            }
        }
        return false;
    }

    public void bufferProperty(SettableBeanProperty jp, Object value)
    {
        // prepend to the linked list of buffered values
        _deferred = new impl.PropertyValue((values.BufferedValue) _deferred, value, jp, 1);
    }

    /**
     * Checks whether the given name is the property read by the id reader;
     * if so, reads and stores its value.
     *
     * @return True, if property was handled and does not need further processing; False if not
     */
    public boolean bufferMatchingProperty(String propName)
    {
        ObjectIdReader prop = (ObjectIdReader) _creatorProperties;
        if (prop != null && propName.equals(prop.propertyName.simpleName)) {
            // Reads the value at the parser's current position, consuming it.
            _bufferedValue = prop.deserializer.deserialize((JsonParser) _parser, (databind.DeserializationContext) _context);
            return true;
        }
        return false;
    }

    public PropertyValueBuffer(int param, int Prop)
    {
        // Every reference field gets an empty SparseArray, and Prop seeds the seen-bits mask
        // directly; _deferred and _bufferedValue stay null.
        super();
        _paramsNeeded = param;
        _paramsSeenBits = Prop;
        _parser = new SparseArray();
        _context = new SparseArray();
        _creatorProperties = new SparseArray();
        _creatorParameters = new SparseArray();
        _paramsSeen = new SparseArray();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; the
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
