package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** kotlinx.serialization's list serializer (ListSerializer) for elements of [element]. */
fun <T> ElementListSerializer(element: KSerializer<T>): KSerializer<List<T>> = ListSerializer(element)
