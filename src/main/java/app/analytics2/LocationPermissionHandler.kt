/*
 * Requests fine location permission through an activity result launcher and stores the resulting
 * PermissionState. When permission is granted, it keeps the in-memory current location updated
 * from the fused location provider. attachActivity must run before load or reset, because
 * checkPermissionState reads the lateinit activity and load uses the launcher. load suspends until
 * the permission dialog answers. The launcher's result then runs the pending callback, which calls
 * reset to store the state and location and resumes with the rechecked state. A telemetry flag
 * from TelemetrySettings is reused as a marker that a request has already been made.
 */
package app.analytics2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import co.touchlab.kermit.Logger
import permission.PermissionState
import app.plunge.data.UserCurrentLocationInMemoryDataSource
import app.plunge.data.UserLocationPermissionStateLocalDataSource
import analytics.bridge.TelemetrySettings
import app.util2.toLatLng
import app.util2.hasPermission
import app.util2.isLocationEnabled
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationPermissionHandler(
    private val context: Context,
    private val permissionKeyValueService: TelemetrySettings,
    private val userLocationPermissionStateLocalDataSource: UserLocationPermissionStateLocalDataSource,
    private val userCurrentLocationInMemoryDataSource: UserCurrentLocationInMemoryDataSource,
) : Loader,
    MarkerInterface,
    Resettable {

    private lateinit var permissionFlow: ActivityResultLauncher<String>
    private lateinit var activity: AppCompatActivity

    /**
     * Set by load and cleared after one run, so a launcher result that arrives with no load
     * pending does nothing.
     */
    private var pendingCallback: (() -> Unit)? = null
    private val locationListener = LocationListener(::onLocationUpdate)
    /**
     * The flag is turned on before every launch, so each check made after a request sees it set.
     */
    override suspend fun load(): PermissionState =
        suspendCancellableCoroutine { continuation ->
            permissionKeyValueService.setTelemetryEnabled(true)
            pendingCallback = {
                reset()
                continuation.resume(checkPermissionState())
            }
            permissionFlow.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    override fun reset() {
        val state = checkPermissionState()
        userLocationPermissionStateLocalDataSource.set(state)

        // Without permission the stored location is cleared rather than left at an old value.
        if (state.isGranted) fetchLastLocation() else userCurrentLocationInMemoryDataSource.set(null)
    }

    /**
     * By default this asks for high-accuracy updates every 2 seconds (2000 ms), with a minimum of
     * 50 metres between updates.
     */
    private fun buildLocationRequest(
        distance: Float = 50f,
        interval: Long = 2.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    ): LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval)
            .setMinUpdateDistanceMeters(distance)
            .build()

    fun attachActivity(activity: AppCompatActivity) {
        this.activity = activity
        permissionFlow = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            runPendingCallback(granted)
        }
    }

    /**
     * Checks run in this order. Location services being off gives Blocked even when permission is
     * held. Held permission gives Granted. A rationale to show gives NotRequested. Otherwise the
     * stored flag picks Blocked when it is set and Denied when it is not.
     */
    private fun checkPermissionState(): PermissionState = when {
        !context.isLocationEnabled() -> PermissionState.Blocked
        context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) -> PermissionState.Granted
        activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> PermissionState.NotRequested
        permissionKeyValueService.isTelemetryEnabled -> PermissionState.Blocked // Second "visit" after requesting permission, so permanently blocked
        else -> PermissionState.Denied // First "visit" after requesting permission, so just denied and can be requested again
    }

    private fun runPendingCallback(granted: Boolean) {
        pendingCallback?.invoke()
        pendingCallback = null
    }

    private fun onLastLocation(location: Location?) {
        // A null last location clears the stored location.
        val latLng = location?.let { it.toLatLng() }
        userCurrentLocationInMemoryDataSource.set(latLng)
    }

    private fun onLocationUpdate(location: Location) {
        val latLng = location.toLatLng()
        userCurrentLocationInMemoryDataSource.set(latLng)
    }

    /**
     * Either fine or coarse permission is enough to go on. With neither, nothing is fetched and no
     * updates are requested.
     */
    fun fetchLastLocation() {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)

        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED)
            return

        val client = LocationServices.getFusedLocationProviderClient(context)

        // A SecurityException from the last-location lookup is only logged, and the method still
        // goes on to request updates.
        try {
            client.lastLocation.addOnSuccessListener(::onLastLocation)
        } catch (e: SecurityException) {
            Logger.w(e) { "Failed to get last known location" }
        }

        // Updates arrive on the main looper and each one overwrites the stored location.
        // The one listener is reused, so a repeated call replaces its earlier request.
        client.requestLocationUpdates(
            buildLocationRequest(),
            locationListener,
            Looper.getMainLooper()
        )
    }
}
