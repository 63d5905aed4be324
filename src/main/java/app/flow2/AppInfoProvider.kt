/*
 * Gathers diagnostic details about the installed app and its question database into one AppInfo.
 * buildInfo reads package metadata from the PackageManager and formats most values through
 * one-argument string resources via getResourceString. It takes the database version, file size
 * and set count through contentRepository, and asks InstallerResolver for the installer. The
 * companion's transform only delegates to buildInfo, and formatSize turns the database file's byte
 * count into a short text.
 */
package app.flow2

import B9.InstallerResolver
import N4.UserDataRepository
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.model.AppInfo
import app.model.UserData
import config.RemoteConfigHelper

class AppInfoProvider(
    val contentRepository: QuestionDao,
    val context: Context,
    val userDataRepository: UserDataRepository,
    val remoteConfigHelper: RemoteConfigHelper
) {

    /**
     * s is passed as the only format argument, so each resource used here fills in a single
     * placeholder.
     */
    fun getResourceString(id: Int, s: String): String {
        val string = context.resources.getString(id, s)
        return string

    }
     suspend fun buildInfo(userData: UserData): AppInfo {
        val packageInfo = context.packageManager.getPackageInfo(context.applicationContext.packageName, 0)
        val version = getResourceString(C5.AppStrings.core_data_settings_info_version, packageInfo.versionName ?: "")
        // longVersionCode exists only from API 28 (P); older devices widen the int versionCode,
        // and both paths give a decimal string.
        val versionCode =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }.toString()
        val info  ="(Debuggable)"
        // Infix and binds tighter than !=, so this masks the flags first; a missing
        // applicationInfo counts as flags 0 and yields false.
        val isDebuggable = (packageInfo.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // lastUpdateTime is epoch milliseconds, rendered in the device's default locale and time
        // zone.
        val updateTime  = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(packageInfo.lastUpdateTime))
        val updateString = getResourceString(C5.AppStrings.core_data_settings_info_updatetime,updateTime)
        val typeString = getResourceString(C5.AppStrings.core_data_settings_info_type, "de_boat_standard".uppercase())
        val languageString = getResourceString(C5.AppStrings.core_data_settings_info_language, Locale.getDefault().displayLanguage + " (" + userData.selectedLanguage + ")")

        val dbVersion = getResourceString(C5.AppStrings.core_data_settings_info_db_version, contentRepository.database.h().x().o().toString())

        // File.length returns 0 for a file that does not exist, which formats as "0 B".
        val dbSize = getResourceString(C5.AppStrings.core_data_settings_info_db_size, formatSize(File(contentRepository.database.h().x().b.path ?: "").length()))
        val questionCount = getResourceString(C5.AppStrings.core_data_settings_info_db_questions, contentRepository.getSetCount().toString())
        val installTime = packageInfo.firstInstallTime
        val installer = InstallerResolver.resolve(remoteConfigHelper)
        return AppInfo(version, versionCode, info,updateString, isDebuggable, typeString, dbVersion, dbSize, questionCount, languageString, installTime, installer)
    }

    companion object {
        /** The app info for the given user data, for callers that hand the provider in. */
        @JvmStatic
        suspend fun transform(provider: AppInfoProvider, userData: UserData): AppInfo = provider.buildInfo(userData)

        /**
         * Integer division truncates toward the smaller whole unit: 1536 gives "1 KB", 5000000
         * gives 5000000 / 1048576 = 4, so "4 MB".
         */
        private  fun formatSize(size: Long): String {
            val kb = 1024L
            val mb = kb * 1024L
            val gb = mb * 1024L

            return when {
                size < kb -> "$size B"
                size < mb -> "${size / kb} KB"
                size < gb -> "${size / mb} MB"
                else -> "${size / gb} GB"
            }
        }

    }

}
