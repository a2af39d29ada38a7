/*
 * Answers permission queries behind the ChargerFetcher interface and runs the runtime request for
 * the storage permission. attachActivity must run first, because it sets the activity and
 * registers the launcher that requests and non-granted status checks use. fetchLocations stores a
 * one-shot callback, launches the dialog and suspends. The activity-result callback then runs it,
 * which resolves the status and resumes the caller. A status combines the system grant, the
 * rationale flag and a flag kept in TelemetrySettings.
 */
package app.analytics2

import analytics.bridge.TelemetrySettings
import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.util2.hasPermission
import com.onesignal.OneSignal
import kotlinx.coroutines.suspendCancellableCoroutine
import permission.PermissionOutcome
import permission.PermissionState

class PermissionManager(
    private val context: Context,
    private val permissionKeyValueService: TelemetrySettings,
    private val appConfigFetcher: AppConfigFetcher,
) : ChargerFetcher {

    /**
     * Set by attachActivity; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionFlow: ActivityResultLauncher<String>
    private lateinit var activity: AppCompatActivity
    /**
     * The pending resume for a suspended fetchLocations call, held until the dialog result
     * arrives.
     */
    private var onPermissionGranted: (() -> Unit)? = null

    private enum class PermissionType(val id: String) {
        WRITE_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Returns Allowed when the config skips the check; otherwise it returns Disallowed when
     * OneSignal's notification permission is true, and Allowed when it is false.
     */
    override suspend fun fetchChargers(): PermissionOutcome {
        val attainable = appConfigFetcher.shouldSkipPermissionCheck()
        if(attainable) {
            return PermissionOutcome.Allowed
        }
        val disallowed = OneSignal.Notifications.permission
        if(disallowed) {
            return PermissionOutcome.Disallowed
        }
        return PermissionOutcome.Allowed
    }

    // Suspends until the permission dialog has returned a result
    override suspend fun fetchLocations(): PermissionState =
        suspendCancellableCoroutine<PermissionState> { continuation ->
            permissionKeyValueService.setLocationEnabled(true)

            // Runs from invokeGrantCallback when the dialog returns, and reads the status again
            // from the system rather than from the result flag.
            onPermissionGranted = {
                val permission = PermissionType.WRITE_STORAGE
                continuation.resumeWith(Result.success(resolvePermissionStatus(permission)))
            }
            // The callback is stored before launching so the result always finds something to
            // resume; because the location flag was just set true, a later denial without
            // rationale resolves to Blocked rather than Denied.
            permissionFlow.launch(PermissionType.WRITE_STORAGE.id)
        }

    override suspend fun fetchStatus(): PermissionState =
        resolvePermissionStatus(PermissionType.WRITE_STORAGE)

    /**
     * Must be called before any request or status check, and early enough that
     * registerForActivityResult runs before the activity reaches STARTED.
     */
    fun attachActivity(activity: AppCompatActivity) {
        this.activity = activity
        permissionFlow =
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                invokeGrantCallback(isGranted)
            }
    }

    /**
     * Checks run in order: a system grant wins, then the rationale flag, then the stored flag; for
     * example, a denied storage permission with no rationale and isLocationEnabled true gives
     * Blocked.
     */
    private fun resolvePermissionStatus(permission: PermissionType): PermissionState {
        return if (context.hasPermission(permission.id)) {
            PermissionState.Granted
        } else if (activity.shouldShowRequestPermissionRationale(permission.id)) {
            PermissionState.NotRequested
        } else if (isPermissionGranted(permission)) {
            PermissionState.Blocked
        } else {
            PermissionState.Denied
        }
    }

    /**
     * WRITE_STORAGE reads isLocationEnabled and NOTIFICATIONS reads isDebugLogging from the
     * settings.
     */
    private fun isPermissionGranted(permission: PermissionType): Boolean =
        when (permission) {
            PermissionType.WRITE_STORAGE -> permissionKeyValueService.isLocationEnabled
            PermissionType.NOTIFICATIONS -> permissionKeyValueService.isDebugLogging
        }

    /**
     * Clears the callback after running it, so a second result cannot resume the same continuation
     * twice.
     */
    private fun invokeGrantCallback(granted: Boolean) {
        onPermissionGranted?.invoke()
        onPermissionGranted = null
    }
}
