/*
 * Holds four ColorFamily values and bases equality, hashing and text on all four of them, in
 * declaration order.
 */
package quiz.scheme

class ExtendedColorScheme(
    val correct: ColorFamily,
    val incorrect: ColorFamily,
    val multipleIncorrect: ColorFamily,
    val multipleCorrect: ColorFamily
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Another ExtendedColorScheme is equal when each of the four families compares equal
        // pairwise.
        if (other !is ExtendedColorScheme) return false

        if (correct != other.correct) return false
        if (incorrect != other.incorrect) return false
        if (multipleIncorrect != other.multipleIncorrect) return false
        if (multipleCorrect != other.multipleCorrect) return false

        return true
    }

    /**
     * Folds the four hashes with multiplier 31 in field order, so two schemes that are equal by
     * equals also share a hash.
     */
    override fun hashCode(): Int {
        var result = correct.hashCode()
        result = 31 * result + incorrect.hashCode()
        result = 31 * result + multipleIncorrect.hashCode()
        result = 31 * result + multipleCorrect.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExtendedColorScheme(correct=$correct, incorrect=$incorrect, multipleIncorrect=$multipleIncorrect, multipleCorrect=$multipleCorrect)"
    }
}
