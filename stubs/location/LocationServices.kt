// Stand-in for Google Play services' fused location provider (play-services-location's
// LocationServices.getFusedLocationProviderClient), which asks the Play services app on the device
// and so gets no answer here, where there are no Play services. It answers the last location as
// the device knows it: the newest last known location of the device's location providers
// (android.location.LocationManager; a test sets it with Robolectric's ShadowLocationManager), or
// null when none has one; without a location permission it fails with a SecurityException, as the
// fused provider does.
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(private val context: Context) {
    val lastLocation: Task<Location?>
        get() {
            val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            if (!permitted) {
                return Tasks.forException(SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission"))
            }
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val newest = manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            // The task is already complete when it is returned, whereas the fused provider's task
            // completes only after Play services answers.
            return Tasks.forResult(newest)
        }
}
