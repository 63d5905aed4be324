/*
 * Holds the store's install referrer details as plain mutable fields, all null, zero or false
 * until a caller fills them in.
 */
package attribution

/** The install referrer the store reported: where from, when the install began and the referrer's click. */
class ReferrerInfo {
    @JvmField var source: String? = null
    @JvmField var installBeginSeconds: Long = 0
    @JvmField var referrer: String? = null
    @JvmField var clickSeconds: Long = 0
    @JvmField var available: Boolean = false
}
