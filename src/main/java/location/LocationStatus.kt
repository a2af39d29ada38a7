package location

import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Whether the device's location is switched on.
 */
object LocationStatus {
    fun isLocationEnabled(locationManager: LocationManager): Boolean =
        LocationManagerCompat.isLocationEnabled(locationManager)
}
