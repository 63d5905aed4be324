/*
 * Rebuilds the static keyMap from the key-map entries in the app's settings, which are looked up
 * by application id. Each JSON object with both a "key" string and a "value" array becomes one
 * entry mapping the key to a set of the array's strings. Without settings, the previous map stays
 * as it was. Parse errors end the loop quietly and keep the entries added so far. Other throwables
 * go to CrashGuard.
 */
package app.security;

import app.fensatix.CrashGuard;
import app.list.TeacherEntity;
import app.support.AppSettings;
import app.support.SettingsManager;
import app.support.UriBuilder;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KeyMapLoader {
    public static boolean loaded;
    public static final KeyMapLoader INSTANCE;
    public static HashMap<String, HashSet<String>> keyMap;

    static {
        INSTANCE = new KeyMapLoader();
        KeyMapLoader.keyMap = new HashMap<String, HashSet<String>>();
    }

    public final void load() {
        if (CrashGuard.isReported(this)) {
            return;
        }
        try {
            final AppSettings settings = SettingsManager.getSettings(TeacherEntity.getApplicationId(), false);
            if (settings == null) {
                return;
            }
            try {
                // The map is replaced before parsing, so stale keys are gone even when the new
                // entry list is null or empty.
                KeyMapLoader.keyMap = new HashMap<String, HashSet<String>>();
                final JSONArray entries = settings.keyMapEntries;
                if (entries != null && entries.length() != 0) {
                    for (int length = entries.length(), i = 0; i < length; ++i) {
                        final JSONObject jsonObject = entries.getJSONObject(i);
                        final boolean has = jsonObject.has("key");
                        final boolean has2 = jsonObject.has("value");
                        // Objects lacking either field are skipped without error.
                        if (has && has2) {
                            final String string = jsonObject.getString("key");
                            // If "value" is not an array, getJSONArray throws. The catch below
                            // then ends the whole loop, not just this entry.
                            final JSONArray jsonArray = jsonObject.getJSONArray("value");
                            if (string != null) {
                                final HashSet set = UriBuilder.toStringSet(jsonArray);
                                if (set != null) {
                                    // A repeated key overwrites the earlier set. A null result
                                    // from toStringSet leaves the key out.
                                    KeyMapLoader.keyMap.put(string, set);
                                }
                            }
                        }
                    }
                }
            }
            catch (final Exception ex) {}
        }
        catch (final Throwable t) {
            // Failures outside JSON parsing, such as in the settings lookup, are reported here
            // instead of being swallowed.
            CrashGuard.report(t, this);
        }
    }
}
