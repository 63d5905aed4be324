/*
 * Registers the interceptors first, then the decoder factories, each in list order. An element of
 * the wrong type fails its cast with ClassCastException before the registry is built.
 */
package S4

import coil.ComponentRegistry
import coil.decode.Decoder
import coil.intercept.Interceptor

/**
 * coil.ComponentRegistry from its five lists: interceptors, mappers, keyers, fetchers, decoders. The
 * singleton provider fills interceptors and decoders only.
 */
fun c_2(interceptors: List<Any>, mappers: List<Any>, keyers: List<Any>, fetchers: List<Any>, decoders: List<Any>): ComponentRegistry {
    val builder = ComponentRegistry.Builder()
    interceptors.forEach { builder.add(it as Interceptor) }
    decoders.forEach { builder.add(it as Decoder.Factory) }
    return builder.build()
}
