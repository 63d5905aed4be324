/*
 * Reads the flavour's settings object for the practice screen, and exposes a question's reference
 * under the name the explanation uses.
 */
package app.lesson

import app.config.SettingsHolder
import app.model.Question

/** The flavour's settings that the practice screen reads. */
internal object AppSettings {
    /**
     * A getter, so each call reads and casts SettingsHolder's lazy value anew; a value of another
     * type throws ClassCastException.
     */
    private val settings: app.config.AppSettings get() = SettingsHolder.lazySettings.value as app.config.AppSettings

    /** Whether the additional language may be switched on the screen. */
    fun getDisplayCache(): Boolean = settings.isEnabled()

    fun getPlatform(): String = settings.getPlatform()

    /** Whether a question's reference to the referrer app is shown. */
    fun isCached(): Boolean = settings.isCached()
}

/** A question's reference to the referrer app, under the name the explanation reads. */
internal val Question.media: String? get() = reference
