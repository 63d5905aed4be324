/*
 * Writes the start of a debug tag: the class name, an opening brace, then the identity hash in
 * hex.
 */
package debug

/** Appends an object's class name and identity, as androidx's debug helpers do. */
object ClassTags {
    @JvmStatic
    fun appendTag(value: Any?, builder: StringBuilder) {
        if (value == null) {
            builder.append("null")
            return
        }
        // Anonymous classes have an empty simple name, so the last segment of the binary name,
        // such as Outer$1, is used instead.
        val name = value.javaClass.simpleName.ifEmpty { value.javaClass.name.substringAfterLast('.') }
        builder.append(name).append('{').append(Integer.toHexString(System.identityHashCode(value)))
    }
}
