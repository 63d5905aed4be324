package datastore

/** The settings DataStore's source, under the name the session counter names it. */
typealias PreferencesDataSource = preferences.PreferencesDataSource
