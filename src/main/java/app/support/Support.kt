/*
 * Types for a consent banner: a handler for the form script's actions, builders and executors, the
 * set of consent values already written to preferences, and a resolver that maps a value's name to
 * a preferences file and key.
 */
package app.support

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.util.concurrent.Executor

/** Runs a named action of the consent form's script with its arguments; false for an unknown action. */
interface ActionHandler {
    fun runAction(props: JSONObject, action: String): Boolean
}

/** Something built from stored parts, with the executor its work runs on. */
interface ReadableConfig {
    fun build(): Any

    fun getExecutor(): Executor?
}

/** Builds one instance each time it is asked. */
interface InstanceProvider {
    fun build(): Any?
}

/** The consent settings a loader is configured with. */
interface ConfigSource

/** The consent state a banner shows. */
interface StateHolder

/** An executor for background work. */
interface BackgroundExecutor : Executor

/** The consent values written to the app's storage, and the preferences that list them. */
class StorageWriteState(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val writtenKeys: MutableSet<String> = HashSet(preferences.getStringSet("written_values", emptySet()) ?: emptySet())
}

/** Where a consent value is stored: the preferences file and the key in it. */
class StorageKey(@JvmField val fileName: String, @JvmField val key: String)

/** Maps a consent value's name to where it is stored: "file/key" names a file, a plain key goes to the default preferences. */
object StorageKeyResolver {
    @JvmStatic
    fun resolve(context: Context, name: String): StorageKey? {
        // An empty name has nowhere to be stored.
        if (name.isEmpty()) return null
        val slash = name.indexOf('/')
        // With no slash, the key goes to the default preferences file, named after the package:
        // package a.b uses a.b_preferences.
        if (slash < 0) return StorageKey(context.packageName + "_preferences", name)
        // A slash at the start or the end would leave the file or the key empty, so "/k" and "f/"
        // give null.
        if (slash == 0 || slash == name.length - 1) return null
        // The name splits at the first slash only, so "f/a/b" means file f and key a/b.
        return StorageKey(name.substring(0, slash), name.substring(slash + 1))
    }
}

/** A consent banner: the stored values, the settings and the state it shows. */
class AppBanner(@JvmField val storage: StorageWriteState, @JvmField val settings: Any?, @JvmField val state: StateHolder)
