// Stand-in for the device's advertising id (Google Play services' AdvertisingIdClient), which
// can't be had here: there are no Play services to ask. It answers as a device where the user
// limits ad tracking does, with the all-zero id, so the app falls back to the device's ANDROID_ID.
package advertising

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object AdvertisingIdHelper {
    @JvmStatic
    fun getInfo(context: Context): AdvertisingIdClient.Info =
        AdvertisingIdClient.Info("00000000-0000-0000-0000-000000000000", true)
}
