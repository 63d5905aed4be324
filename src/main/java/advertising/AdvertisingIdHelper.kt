package advertising

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** Google Play services' advertising id (blocking; not on the main thread). */
object AdvertisingIdHelper {
    @JvmStatic
    fun getInfo(context: Context): AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
}
