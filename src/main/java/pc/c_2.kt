package pc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** kotlinx.serialization's list serializer (ArrayListSerializer) for the given element serializer. */
fun <T> c_2(element: KSerializer<T>): KSerializer<List<T>> = ListSerializer(element)
