package app.serialization

import kotlinx.serialization.StringFormat

/** A string format (JSON) that Retrofit bodies are read and written with. */
class StringFormatSerializer(val format: StringFormat)
