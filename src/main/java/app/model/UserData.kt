package app.model

import app.theme.DarkThemeConfig
import app.theme.ThemeBrand

/**
 * User data
 */
data class UserData(
    val themeBrand: ThemeBrand,
    val darkThemeConfig: DarkThemeConfig,
    val useDynamicColor: Boolean,
    val shouldHideOnboarding: Boolean,
    val selectedConfig: String, // Non-null
    val testDate: Long?,
    @JvmField val selectedLanguage: String, // Non-null
    val additionalLanguage: String?, // Nullable
    val adminMode: Boolean,
    val shortcutsInstalled: Boolean,
    val rating: Float,
    val ratingShown: Int,
    val contestShown: Int,
    val sessionCount: Int,
    val scoreId: String,
    val mail: String
)
