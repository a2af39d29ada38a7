/*
 * Keeps an in-memory current location updated from the device GPS. start() first publishes the
 * last known GPS fix, if there is one, then subscribes the single listener to further fixes. Each
 * fix is converted with toLatLng, stored in the shared data source and logged at debug level.
 * stop() unsubscribes that same listener instance.
 */
package car.location

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import location.LocationProvider
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity as LogLevel
import app.util2.toLatLng
import app.plunge.data.UserCurrentLocationInMemoryDataSource

class CarLocationProvider(
    private val context: Context,
    private val locationSource: UserCurrentLocationInMemoryDataSource
) : LocationProvider {

    /**
     * Held in a field so that removeUpdates in stop() receives the exact instance registered in
     * requestLocation().
     */
    private val locationListener = LocationListener { location ->
        locationSource.set(location.toLatLng())
        val message = "CarLocationProvider: ${location.latitude}, ${location.longitude}"
        val tag = Logger.tag
        // Logs only when the configured minimum severity is Debug or lower.
        if (Logger.config.minSeverity <= LogLevel.Debug) {
            Logger.log(LogLevel.Debug, tag, null, message)
        }
    }

    private fun requestLocation() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        lastKnownLocation?.let {
            locationSource.set(it.toLatLng())
            val message = "CarLocationProvider: ${it.latitude}, ${it.longitude}"
            val tag = Logger.tag
            if (Logger.config.minSeverity <= LogLevel.Debug) {
                Logger.log(LogLevel.Debug, tag, null, message)
            }
        }
        // Requests fixes with a minimum interval of 1000 ms and a minimum distance of 1 metre;
        // without location permission the platform throws SecurityException here and at
        // getLastKnownLocation.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            1000L,
            1f,
            locationListener
        )
    }

    override fun start() {
        val tag = Logger.tag
        if (Logger.config.minSeverity <= LogLevel.Debug) {
            Logger.log(LogLevel.Debug, tag, null, "CarLocationProvider: Listening to location updates...")
        }
        requestLocation()
    }

    /** Ends the updates start() asked for. */
    fun stop() {
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
    }

}
