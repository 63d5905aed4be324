/*
 * Marks one answer code as switched on or off and carries an optional number alongside.
 */
package app.model

data class AnswerPair(
    val code: String,
    val switchOn: Boolean,
    val number: Float? = null
) {
    val isSwitchOn: Boolean get() = switchOn

    // The number is not part of the identity of a pair
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnswerPair

        if (code != other.code) return false
        return switchOn == other.switchOn
    }

    /**
     * Hashes the same two fields equals compares, so pairs differing only in number collapse in a
     * set.
     */
    override fun hashCode(): Int = code.hashCode() * 31 + switchOn.hashCode()

    override fun toString(): String = "AnswerPair(code=$code, switch=$switchOn, number=$number)"
}
