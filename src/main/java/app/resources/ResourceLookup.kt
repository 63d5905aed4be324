/*
 * Resolves a Play services module by its name. Lookups report the bundled and offered versions, a
 * resolver turns them into a choice, and a mutable result carries both versions and the choice's
 * status back.
 */
package app.resources

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

/** Finds a module's versions by its name: the local one (type) and the remote one (id), 0 when there is none. */
interface ResourceLookup {
    fun findResourceId(context: Context, resourceName: String, useCache: Boolean): Int

    fun findResourceType(context: Context, resourceName: String): Int
}

/** Chooses between a module's local and remote version through a [ResourceLookup]. */
interface ResourceResolver {
    fun resolveResource(context: Context, resourceName: String, lookup: ResourceLookup): ResourceResult
}

/** What was chosen: the local (type) and remote (id) versions, and -1 for local, 1 for remote, 0 for none. */
class ResourceResult {
    /**
     * Each field starts at 0, meaning no version and no choice until a resolver fills it in.
     */
    @JvmField var type: Int = 0
    @JvmField var id: Int = 0
    @JvmField var status: Int = 0
}

/**
 * The lookups by module name: Play services' dynamite module versions, the one bundled with the
 * app (the type) and the one Play services offers (the id); 0 when there is none.
 */
object ResourceHelper {
    @JvmStatic
    fun findId(context: Context, name: String, useCache: Boolean): Int = DynamiteModule.getRemoteVersion(context, name)

    @JvmStatic
    fun findType(context: Context, name: String): Int = DynamiteModule.getLocalVersion(context, name)
}
