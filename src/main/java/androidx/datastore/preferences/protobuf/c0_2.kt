package androidx.datastore.preferences.protobuf

/**
 * Helpers of the Kotlin runtime: J appends two strings to a builder and returns its text, N is
 * Intrinsics.checkNotNullParameter.
 */
object c0_2 {
    @JvmStatic
    fun J(builder: StringBuilder, first: String?, second: String?): String = builder.append(first).append(second).toString()

    @JvmStatic
    fun N(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
}
