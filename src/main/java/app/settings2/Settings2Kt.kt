/*
 * A Kotlin DSL over the settings message's builder. copy turns the message into a builder, the
 * block sets fields through the Dsl properties, and build produces the new message, leaving the
 * original unchanged.
 */
package app.settings2

/**
 * The Kotlin builder of the settings message: `settings.copy { sessionCount = sessionCount + 1 }`
 * gives a changed copy and leaves the original as it is.
 */
object Settings2Kt {
    /**
     * Wraps the builder that copy creates; every setter writes into it, and the block's changes
     * build on one another.
     */
    class Dsl(private val builder: SettingsBuilder) {
        /**
         * Each read builds a fresh partial message from the builder, so a getter sees values
         * already set earlier in the same block, e.g. setting rating to 4 and then reading it
         * gives 4.
         */
        private val current: Settings2 get() = builder.buildPartial() as Settings2

        /**
         * Called once, at the end of copy, after the block has run.
         */
        fun build(): Settings2 = builder.build() as Settings2

        /**
         * Read directly from the builder rather than through a partial build; both give the
         * current value, so sessionCount = sessionCount + 1 adds one to the stored count.
         */
        var sessionCount: Int
            get() = builder.sessionCount
            set(value) = builder.setSessionCount(value)

        var adminEnabled: Boolean
            get() = current.isAdminEnabled
            set(value) = builder.setAdminEnabled(value)

        var useDynamicColor: Boolean
            get() = current.isUseDynamicColor
            set(value) = builder.setUseDynamicColor(value)

        var shouldHideOnboarding: Boolean
            get() = current.isShouldHideOnboarding
            set(value) = builder.setShouldHideOnboarding(value)

        var rating: Float
            get() = current.rating
            set(value) = builder.setRating(value)

        var ratingShown: Int
            get() = current.ratingShown
            set(value) = builder.setRatingShown(value)

        var contestShown: Int
            get() = current.contestShown
            set(value) = builder.setContestShown(value)

        var testDate: Long
            get() = current.testDate
            set(value) = builder.setTestDate(value)

        var mail: String
            get() = current.mail
            set(value) = builder.setMail(value)

        var scoreId: String
            get() = current.scoreId
            set(value) = builder.setScoreId(value)

        var selectedConfig: String
            get() = current.selectedConfig
            set(value) = builder.setSelectedConfig(value)

        var selectedLanguage: String
            get() = current.selectedLanguage
            set(value) = builder.setSelectedLanguage(value)

        var additionalLanguage: String
            get() = current.additionalLanguage
            set(value) = builder.setAdditionalLanguage(value)

        /**
         * Reads UNRECOGNIZED when the stored number is not a known constant.
         */
        var darkThemeConfig: DarkThemeConfig
            get() = current.darkThemeConfig
            set(value) = builder.setDarkThemeConfig(value)

        var themeBrand: ThemeBrand
            get() = current.themeBrand
            set(value) = builder.setThemeBrand(value)
    }
}

/** A copy of these settings with the changes that [block] makes. */
inline fun Settings2.copy(block: Settings2Kt.Dsl.() -> Unit): Settings2 =
    Settings2Kt.Dsl(toBuilder() as SettingsBuilder).apply(block).build()
