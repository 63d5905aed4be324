/*
 * Returns an installation identifier by awaiting the Firebase Installations id, falling back to a
 * device-derived id, read through the repository's context, when that call throws.
 */
package com.fenrorio.itheory.core.network.retrofit

import advertising.AdvertisingIdHelper
import android.provider.Settings
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.tasks.await
import logging.AppLog

class InstallationIdCoroutine (private val repository: RetrofitStatisticClient) {

    suspend fun installationId(): String? = try {
        FirebaseInstallations.getInstance().id.await()
    } catch (exception : Exception) {
        AppLog.error(exception)
        // The advertising id is used first; ANDROID_ID replaces it when it is null, empty or all
        // zeros.
        with(AdvertisingIdHelper.getInfo(repository.context).id) {
            if (this.isNullOrEmpty() || this == "00000000-0000-0000-0000-000000000000") Settings.Secure.getString(repository.context.contentResolver, Settings.Secure.ANDROID_ID) else this
        }
    }
}
