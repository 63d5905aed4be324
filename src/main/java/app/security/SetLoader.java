/*
 * Rebuilds the static default set and the per-key sets from the key-set entries in the app's
 * settings, found by application id. Each JSON object with both a "key" string and a "value" array
 * yields a set of the array's strings. The "_MTSDK_Default_" key fills defaultSet, and every other
 * key is stored in keySets. Without settings, both keep their previous values. A parse error ends
 * the loop quietly and keeps what was filled so far. Other throwables go to CrashGuard.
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

public final class SetLoader {
    public static boolean loaded;
    public static final SetLoader INSTANCE;
    public static HashSet defaultSet;
    public static HashMap<String, HashSet<String>> keySets;

    static {
        INSTANCE = new SetLoader();
        SetLoader.defaultSet = new HashSet();
        SetLoader.keySets = new HashMap<String, HashSet<String>>();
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
                // Both holders are reset before parsing. If no entry uses the default key,
                // defaultSet ends up empty rather than stale.
                SetLoader.defaultSet = new HashSet();
                SetLoader.keySets = new HashMap<String, HashSet<String>>();
                final JSONArray entries = settings.keySetEntries;
                if (entries != null && entries.length() != 0) {
                    for (int length = entries.length(), i = 0; i < length; ++i) {
                        final JSONObject jsonObject = entries.getJSONObject(i);
                        final boolean has = jsonObject.has("key");
                        final boolean has2 = jsonObject.has("value");
                        // Objects missing "key" or "value" are skipped.
                        if (has && has2) {
                            final String string = jsonObject.getString("key");
                            // A "value" that is not an array makes getJSONArray throw. That exits
                            // the loop through the catch below and keeps only the entries parsed
                            // before it.
                            final JSONArray jsonArray = jsonObject.getJSONArray("value");
                            if (string != null) {
                                if (jsonArray != null) {
                                    final HashSet set = UriBuilder.toStringSet(jsonArray);
                                    if (set != null) {
                                        // If the default key appears more than once, the last set
                                        // wins, and the same holds for repeated keys in keySets.
                                        if (string.equals("_MTSDK_Default_")) {
                                            SetLoader.defaultSet = set;
                                        }
                                        else {
                                            SetLoader.keySets.put(string, set);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (final Exception ex) {}
        }
        catch (final Throwable t) {
            // Failures outside the JSON handling, such as in the settings lookup, are reported
            // here.
            CrashGuard.report(t, this);
        }
    }
}
