/*
 * Adapts a kotlinx.serialization format to Retrofit: the library's converter factory is built
 * once, and both converter lookups are forwarded to it.
 */
package app.retrofit

import app.serialization.StringFormatSerializer
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Retrofit's kotlinx.serialization converter: bodies of [contentType] in the serializer's format. */
class SerializationConverterFactory(contentType: MediaType, serializer: StringFormatSerializer) : Converter.Factory() {
    /**
     * Built once per instance from the serializer's format and the content type used for request
     * bodies.
     */
    private val factory = serializer.format.asConverterFactory(contentType)

    /**
     * A null return tells Retrofit to try its next converter factory.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
