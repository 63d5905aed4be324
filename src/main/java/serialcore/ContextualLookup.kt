/*
 * Looks up, in a serializers module, the descriptor that stands behind a contextual descriptor.
 */
package serialcore

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.modules.SerializersModule

/** kotlinx.serialization's getContextualDescriptor: the descriptor a module holds for a contextual one. */
object ContextualLookup {
    @JvmStatic
    fun lookup(module: SerializersModule, descriptor: SerialDescriptor): SerialDescriptor? =
        module.getContextualDescriptor(descriptor)
}
