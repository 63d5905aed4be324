package prefs

import android.content.Context
import androidx.datastore.core.DataStore

/** The app's preferences DataStore with the context it belongs to, as the sync worker is handed them. */
class PreferencesStore(val context: Context, val dataStore: DataStore<*>)
