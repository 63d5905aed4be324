/*
 * Pairs a ProtectionResultType with an optional error code, compared by value over both fields.
 */
package app.model

class ProtectionResult {

    val protectionResultType: ProtectionResultType
    val errorCode: Int?

    constructor(protectionResultType: ProtectionResultType) {
        this.protectionResultType = protectionResultType
        this.errorCode = null
    }

    constructor(protectionResultType: ProtectionResultType, errorCode: Int?) {
        this.protectionResultType = protectionResultType
        this.errorCode = errorCode
    }

    override fun hashCode(): Int {
        // A null code adds 0, as does code 0, so ProtectionResult(t) and ProtectionResult(t, 0)
        // share a hash while equals keeps them apart.
        return ((protectionResultType.hashCode() * 31) + (errorCode?.hashCode() ?: 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtectionResult) return false
        if (this.protectionResultType != other.protectionResultType) return false
        if (this.errorCode != other.errorCode) return false
        return true
    }

    override fun toString() : String {
        return "ProtectionResult(protectionResultType=$protectionResultType, errorCode=$errorCode)"
    }

}
