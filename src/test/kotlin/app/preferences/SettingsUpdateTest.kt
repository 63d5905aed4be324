/*
 * Applies the settings update functions to a Settings2 message, writes the result to a temporary
 * file, parses it back and checks the stored fields. Each update returns a new message, so the
 * first test can also check that the default instance it began with is unchanged. The other tests
 * cover how each theme choice maps to a stored value, and how a null language becomes the empty
 * string.
 */
package app.preferences

import app.settings2.DarkThemeConfig
import app.settings2.Settings2
import app.theme.ThemeConfig
import java.io.FileInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The settings updates change the stored message as the settings screen asks, and keep the rest. */
class SettingsUpdateTest {

    @get:Rule val folder = TemporaryFolder()

    /** Writes the settings to a file and reads them back as the settings store does. */
    private fun stored(settings: Settings2): Settings2 {
        // newFile creates a fresh, empty file on each call, and the rule deletes it after the
        // test, so round trips never share a file.
        val file = folder.newFile()
        file.outputStream().use { settings.writeTo(it) }
        return FileInputStream(file).use { Settings2.parseFromStream(it) }
    }

    @Test
    fun updatesSurviveTheStoredFormAndLeaveTheOriginal() {
        val start = Settings2.defaultInstance()
        var settings = setThemeConfig(start, ThemeConfig.DARK)
        settings = setBoolOption(settings, true)
        settings = setRequiredString(settings, "B")
        settings = setValidatedString(settings, "de")
        // Two increments from the default count of 0 give the 2 that is checked below.
        settings = incrementCounter(incrementCounter(settings))

        val read = stored(settings)
        assertEquals(DarkThemeConfig.DARK_THEME_CONFIG_DARK, read.darkThemeConfig)
        assertTrue(read.isUseDynamicColor)
        assertEquals("B", read.selectedConfig)
        assertEquals("de", read.selectedLanguage)
        assertEquals(2, read.sessionCount)
        // The message a copy starts from stays as it was.
        assertEquals(DarkThemeConfig.DARK_THEME_CONFIG_UNSPECIFIED, start.darkThemeConfig)
        assertEquals(0, start.sessionCount)
    }

    @Test
    fun eachThemeChoiceMapsToItsStoredValue() {
        val start = Settings2.defaultInstance()
        // Both calls start from the default instance, so each stored value depends only on the
        // theme passed in.
        assertEquals(DarkThemeConfig.DARK_THEME_CONFIG_FOLLOW_SYSTEM, stored(setThemeConfig(start, ThemeConfig.FOLLOW_SYSTEM)).darkThemeConfig)
        assertEquals(DarkThemeConfig.DARK_THEME_CONFIG_LIGHT, stored(setThemeConfig(start, ThemeConfig.LIGHT)).darkThemeConfig)
    }

    @Test
    fun missingAdditionalLanguageIsStoredEmpty() {
        val withLanguage = setStringOrEmpty(Settings2.defaultInstance(), "fr")
        assertEquals("fr", stored(withLanguage).additionalLanguage)
        // Passing null clears a language that was set before, and the field reads back empty.
        assertEquals("", stored(setStringOrEmpty(withLanguage, null)).additionalLanguage)
    }
}
