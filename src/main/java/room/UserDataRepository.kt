/*
 * Turns the settings DataStore into a flow of UserData and writes single settings back. Reads go
 * through userData; userDataFlow, flow and userAdminState are views of it. Each setter runs one
 * updateData transform, and the call returns after the write is complete. DataStore applies
 * concurrent transforms one after another, so no update is lost.
 */
package room

import androidx.datastore.core.DataStore
import app.analytics.FirebaseEventLogger
import app.model.UserData
import app.preferences.setFloatValue
import app.preferences.setIntValue
import app.preferences.setBoolFlag
import app.preferences.setBoolOption
import app.preferences.setThemeConfig
import app.preferences.setNonNullString
import app.preferences.setRequiredString
import app.preferences.setStringOrEmpty
import app.preferences.setValidatedString
import app.settings2.Settings2
import app.settings2.SettingsBuilder
import app.settings2.copy
import app.theme.DarkThemeConfig
import app.theme.ThemeBrand
import app.navigation2.TopLevelDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.LocalAchievement
import kotlinx.coroutines.flow.map
import preferences.PreferencesDataSource

/**
 * The user's data, kept in the settings DataStore: read as [UserData], changed through the
 * settings update lambdas.
 */
class UserDataRepository(private val dataStore: DataStore<Settings2>) {

    /** The settings source the singleton component builds the repository from. */
    var dataSource: PreferencesDataSource? = null

    /**
     * Builds the repository from the source's DataStore and then keeps the source itself. Through
     * the primary constructor, dataSource stays null.
     */
    constructor(dataSource: PreferencesDataSource, analyticsHelper: FirebaseEventLogger) : this(dataSource.dataStore) {
        this.dataSource = dataSource
    }

    /** The achievements just unlocked, shared by every repository over the settings store. */
    val newAchievements: MutableSharedFlow<List<LocalAchievement>> get() = unlockedAchievements

    /** [userData] under the name the start's view model reads. */
    val userDataFlow: Flow<UserData> get() = userData

    /** The top-level destination the app is sent to; null until one is set. */
    val sharedState = MutableStateFlow<TopLevelDestination?>(null)

    /**
     * DataStore emits a new Settings2 after each completed updateData, so every setter below is
     * followed by a freshly built UserData.
     */
    val userData: Flow<UserData> = dataStore.data.map { settings ->
        UserData(
            themeBrand = when (settings.themeBrand) {
                // Any other stored value, including an unset field, reads as DEFAULT.
                app.settings2.ThemeBrand.THEME_BRAND_ANDROID -> ThemeBrand.ANDROID
                else -> ThemeBrand.DEFAULT
            },
            darkThemeConfig = when (settings.darkThemeConfig) {
                // Only these two stored values are explicit; any other value follows the system
                // setting.
                app.settings2.DarkThemeConfig.DARK_THEME_CONFIG_LIGHT -> DarkThemeConfig.LIGHT
                app.settings2.DarkThemeConfig.DARK_THEME_CONFIG_DARK -> DarkThemeConfig.DARK
                else -> DarkThemeConfig.FOLLOW_SYSTEM
            },
            useDynamicColor = settings.isUseDynamicColor,
            shouldHideOnboarding = settings.isShouldHideOnboarding,
            selectedConfig = settings.selectedConfig,
            // An unset date is stored as 0.
            testDate = settings.testDate.takeIf { it != 0L },
            selectedLanguage = settings.selectedLanguage,
            // A missing language is stored as an empty string.
            additionalLanguage = settings.additionalLanguage.ifEmpty { null },
            adminMode = settings.isAdminEnabled,
            shortcutsInstalled = settings.isShortcutsInstalled,
            rating = settings.rating,
            ratingShown = settings.ratingShown,
            contestShown = settings.contestShown,
            sessionCount = settings.sessionCount,
            scoreId = settings.scoreId,
            mail = settings.mail,
        )
    }

    /** The user data as the kind-mapped flows read it. */
    val flow: Flow<UserData> get() = userData

    /**
     * Emits once per settings change even when adminMode stays the same, because map does not drop
     * repeated values.
     */
    val userAdminState: Flow<Boolean> = userData.map { it.adminMode }

    /** Counts one more showing of the contest dialog. */
    suspend fun markContestDialogShown() {
        // The count comes from the snapshot that updateData hands in, and transforms run one at a
        // time. So two quick calls starting from 0 end at 2, not 1.
        dataStore.updateData { setIntValue(it, it.contestShown + 1) }
    }

    /** Keeps the mail address the user entered in the contest dialog. */
    suspend fun setMail(mail: String) {
        dataStore.updateData { setNonNullString(it, mail) }
    }

    /** Turns the admin mode on or off (the settings info dialog's admin unlock). */
    suspend fun logAppAdmin(enabled: Boolean) {
        dataStore.updateData { setBoolFlag(it, enabled) }
    }

    /** The theme brand chosen in the settings' theme dialog. */
    suspend fun setThemeBrand(themeBrand: ThemeBrand) {
        dataStore.updateData {
            it.copy {
                // An exhaustive when: a new ThemeBrand value will not compile until it is mapped
                // here, in step with the read mapping in userData.
                this.themeBrand = when (themeBrand) {
                    ThemeBrand.DEFAULT -> app.settings2.ThemeBrand.THEME_BRAND_DEFAULT
                    ThemeBrand.ANDROID -> app.settings2.ThemeBrand.THEME_BRAND_ANDROID
                }
            }
        }
    }

    /** The dark mode chosen in the settings' theme dialog. */
    suspend fun setDarkThemeConfig(darkThemeConfig: DarkThemeConfig) {
        // Read back through userData, where only LIGHT and DARK map to themselves.
        dataStore.updateData { setThemeConfig(it, darkThemeConfig) }
    }

    /** Whether the theme takes its colours from the wallpaper (the settings' theme dialog). */
    suspend fun setDynamicColorPreference(useDynamicColor: Boolean) {
        dataStore.updateData { setBoolOption(it, useDynamicColor) }
    }

    /**
     * Defaults to true, so the usual call needs no argument; passing false clears the flag.
     */
    suspend fun setShouldHideOnboarding(shouldHideOnboarding: Boolean = true) {
        dataStore.updateData { it.copy { this.shouldHideOnboarding = shouldHideOnboarding } }
    }

    suspend fun submitRating(rating: Float) {
        dataStore.updateData { setFloatValue(it, rating) }
    }

    /** Keeps the id the ranks server gave this user, under which later scores are sent. */
    suspend fun setUserId(userId: String) {
        dataStore.updateData { it.copy { scoreId = userId } }
    }

    /** Counts one more showing of the rating dialog. */
    suspend fun markRatingDialogShown() {
        // Like the contest count, this is built from the current snapshot, so 3 becomes 4 even
        // when calls overlap.
        dataStore.updateData { it.copy { ratingShown = it.ratingShown + 1 } }
    }

    /** Records that the launcher shortcuts are installed, so they are set up only once. */
    suspend fun markShortcutsInstalled() {
        // Changed through the builder because setShortcutsInstalled takes no value; nothing in
        // this class turns the flag off again.
        dataStore.updateData { (it.toBuilder() as SettingsBuilder).apply { setShortcutsInstalled() }.build() as Settings2 }
    }

    /** Selects the content set with [code], whose questions the app then shows. */
    suspend fun setSelectedConfig(code: String) {
        // userData exposes the new code as selectedConfig once the write completes.
        dataStore.updateData { setRequiredString(it, code) }
    }

    /** Selects the language the content is shown in. */
    suspend fun setSelectedLanguage(language: String) {
        dataStore.updateData { setValidatedString(it, language) }
    }

    /** Sets the day of the exam (its time in ms), the statistic's goal. */
    suspend fun load(testDate: Long) {
        // Storing 0 clears the date, because userData reads 0 back as null; any other value is
        // kept as given.
        dataStore.updateData { it.copy { this.testDate = testDate } }
    }

    /** Sets the second language shown beside the content's, or none. */
    suspend fun setAdditionalLanguage(language: String?) {
        // A null and an empty string end up the same, because userData reads an empty stored
        // string back as null.
        dataStore.updateData { setStringOrEmpty(it, language) }
    }

    /**
     * Lives in the companion, so all instances share one flow. With no replay buffer, a list
     * emitted while nobody collects is dropped, and a later collector never sees it.
     */
    private companion object {
        val unlockedAchievements = MutableSharedFlow<List<LocalAchievement>>()
    }
}
