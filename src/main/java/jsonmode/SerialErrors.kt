/*
 * Builds, without throwing it, the exception for a map whose key descriptor is neither primitive
 * nor enum; the caller throws it.
 */
package jsonmode

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization.json's errors for a map key of a kind JSON can't use. */
object SerialErrors {
    /**
     * The message names the key's serial name and kind, so a class key reports its kind as CLASS.
     */
    @JvmStatic
    fun unsupported(keyDescriptor: SerialDescriptor): SerializationException = SerializationException(
        "Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
            "It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'.\n" +
            "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
    )
}
