/*
 * Suspends on the Firebase installations task for the installation id and turns any exception into
 * an empty string, so callers get an empty id instead of a failure.
 */
package B9

import com.google.firebase.installations.FirebaseInstallations
import config.RemoteConfigHelper
import kotlinx.coroutines.tasks.await

/**
 * The app's Firebase installation id, which the remote configuration is fetched under, for the
 * app info (AppInfo.note) and the feedback mail; empty where Firebase can't give it.
 */
object InstallerResolver {
    suspend fun resolve(remoteConfigHelper: RemoteConfigHelper): String = try {
        FirebaseInstallations.getInstance().id.await()
    } catch (exception: Exception) {
        ""
    }
}
