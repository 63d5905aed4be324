/*
 * Maps each special learning category to its string code. Because the lists are built from
 * entries, adding a constant also adds its code to both excludedCategories and groupedCodes.
 */
package app.model

/**
 * The special learning categories. key is what a test's category field holds for them and code is
 * their category code in the category lists; both are the category's code, as the practice route
 * (the learn coach's card and shortcut), the test and the statistic queries all hand the code on:
 * "0" the learn coach, "97" the difficult questions, "99" the repetition of wrongly answered
 * questions and "98" the favourites. Any other category is none of these (fromKey and fromCode
 * give null).
 */
enum class CategoryKeys(val code: String) {
    SPECIAL("0"),
    SPECIAL_QUESTIONS_ONLY("97"),
    SPECIAL_EASY_QUESTIONS_ONLY("99"),
    SPECIAL_HARD_QUESTIONS_ONLY("98");

    /**
     * key always returns code, so fromKey and fromCode find the same constant; for example, both
     * map "97" to SPECIAL_QUESTIONS_ONLY.
     */
    val key: String get() = code

    companion object {
        /** The learn coach is the special category that selects from all questions. */
        val LEARN_COACH = SPECIAL

        /** Codes of the special categories: a test is never generated from them. */
        val excludedCategories: List<String> = entries.map { it.code }

        /** Codes of the special categories, listed together on the learn screen. */
        val groupedCodes: List<String> = excludedCategories

        /**
         * Searches the four entries in order; a null or unknown key such as "5" matches none of
         * them and gives null.
         */
        fun fromKey(key: String?): CategoryKeys? = entries.firstOrNull { it.key == key }

        fun fromCode(code: String?): CategoryKeys? = entries.firstOrNull { it.code == code }

        /**
         * Performs the same lookup as fromKey.
         */
        fun convert(key: String?): CategoryKeys? = fromKey(key)
    }
}
