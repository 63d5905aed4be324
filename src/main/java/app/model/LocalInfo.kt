/*
 * Stores a version string with its update time and an optional id, compared by value over all
 * three fields.
 */
package app.model

class LocalInfo(
    val id : Long?,
    val version: String,
    val updated: Long,
) {

    override fun hashCode(): Int {
        // A null id counts as 0 in the hash seed.
        return ((((id?.hashCode() ?: 0) * 31) + version.hashCode()) * 31 + updated.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalInfo) return false
        if (this.id != other.id) return false
        if (this.version != other.version) return false
        if (this.updated != other.updated) return false
        return true
    }

    override fun toString() : String {
        return "LocalInfo(id=$id, version=$version, updated=$updated)"
    }

}
