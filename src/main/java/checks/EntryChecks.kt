/*
 * Throws on null map entries and negative counts, with messages naming the value that failed.
 */
package checks

/** Guava's CollectPreconditions (com.google.common.collect), which the map and set builders use. */
object EntryChecks {
    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }

    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        // Returning the value lets the check wrap an argument inline.
        return value
    }
}
