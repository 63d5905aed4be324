package com.fenrorio.itheory

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

// Library members under the short names that SingletonServiceProvider calls them by.

/** Json.Default, the JSON instance with the default configuration. */
internal val Json.Default.d: Json get() = Json

/** Json's configuration and serializers module. */
internal val Json.a: JsonConfiguration get() = configuration
internal val Json.b get() = serializersModule

/** JsonConfiguration's fields in the order qc.i_2 takes them. */
internal val JsonConfiguration.a get() = encodeDefaults
internal val JsonConfiguration.c get() = isLenient
internal val JsonConfiguration.d get() = allowStructuredMapKeys
internal val JsonConfiguration.e get() = prettyPrint
internal val JsonConfiguration.f get() = explicitNulls
internal val JsonConfiguration.g get() = prettyPrintIndent
internal val JsonConfiguration.h get() = coerceInputValues
internal val JsonConfiguration.i get() = useArrayPolymorphism
internal val JsonConfiguration.j get() = classDiscriminator
internal val JsonConfiguration.k get() = allowSpecialFloatingPointValues
internal val JsonConfiguration.l get() = useAlternativeNames
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
internal val JsonConfiguration.m get() = namingStrategy
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
internal val JsonConfiguration.n get() = decodeEnumsCaseInsensitive
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
internal val JsonConfiguration.o get() = classDiscriminatorMode

/** CoroutineScope.coroutineContext and CoroutineContext.plus. */
internal fun CoroutineScope.B(): CoroutineContext = coroutineContext
internal fun CoroutineContext.N(other: CoroutineContext): CoroutineContext = this + other
