package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import app.settings2.Settings2

/** The app's settings DataStore, as the user data repository is handed it. */
class PreferencesDataSource(val context: Context, val dataStore: DataStore<Settings2>)
