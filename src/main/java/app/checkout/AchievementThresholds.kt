/*
 * Maps each achievement to its count threshold and checks a count against it. The when lists every
 * entry, so a new achievement needs its own branch.
 */
package app.checkout

import app.model.ItemCategory

/**
 * How many tests or answers in a row (or in all) each achievement asks for: the number its name
 * gives, and 1 where the name gives none.
 */
val ItemCategory.threshold: Int
    get() = when (this) {
        ItemCategory.TEST_5_IN_ROW_WITHOUT_ERROR -> 5
        // For this achievement, fulfilled(3) is true and fulfilled(2) is false. Any count above
        // the threshold also passes.
        ItemCategory.TEST_3_WITHOUT_ERROR -> 3
        ItemCategory.TEST_WITHOUT_ERROR -> 1
        ItemCategory.TEST_3_IN_ROW_SUCCESSFULL_COMPLETED -> 3
        ItemCategory.TEST_3_WITH_MORE_THAN_95_PERCENT -> 3
        ItemCategory.TEST_WITHIN_10_MINUTES -> 1
        ItemCategory.CORRECT_ANSWERED_50 -> 50
        ItemCategory.CORRECT_ANSWERED_250 -> 250
        ItemCategory.CORRECT_ANSWERED_IN_ROW_25 -> 25
        ItemCategory.CORRECT_ANSWERED_IN_ROW_10 -> 10
        ItemCategory.CORRECT_ANSWERED_IN_ROW_5 -> 5
    }

/** True once [count] reaches the achievement's threshold. */
fun ItemCategory.fulfilled(count: Int): Boolean = count >= threshold
