/*
 * Exposes three values as properties whose getters and setters pass straight through to
 * StoredValues, so reads and writes share that object's storage.
 */
package app.settings

import app.checkout.StoredValues

object AppPreferences {
    var currentUrl: String
        get() = StoredValues.currentUrl
        set(value) {
            StoredValues.currentUrl = value
        }

    var timestamp: Long
        get() = StoredValues.timestamp
        set(value) {
            StoredValues.timestamp = value
        }

    var defaultUrl: String
        get() = StoredValues.defaultUrl
        set(value) {
            StoredValues.defaultUrl = value
        }
}
