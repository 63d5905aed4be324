package prefs

/** The app's settings DataStore. */
typealias PrefsStore = androidx.datastore.core.DataStore<app.settings2.Settings2>
