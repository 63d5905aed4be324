package app.checkout

import androidx.datastore.core.DataStore
import app.settings2.Settings2

/** The settings DataStore, as the practice view model reads its additional-language flag from it. */
class PreferenceHolder(val repository: DataStore<Settings2>)
