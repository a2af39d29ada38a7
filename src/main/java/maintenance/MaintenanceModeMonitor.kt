/*
 * Polls remote config for the maintenance flag as a cold flow, so each collector runs its own
 * fetch, read and emit cycle about every ten minutes.
 */
package maintenance

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.JuicyRemoteConfigClient

class MaintenanceModeMonitor(private val juicyRemoteConfigClient: JuicyRemoteConfigClient) {

    companion object {
        /**
         * Keyed by the same name that the polling loop reads.
         */
        val defaults = mapOf("isMaintenanceModeEnabled" to false)
    }

    // Refreshes the remote config and emits the maintenance flag, then waits before polling again.
    fun observeMaintenanceMode(): Flow<Boolean> = flow {
        // Runs until the collector cancels, and each delay is a point where cancellation can take
        // effect.
        while (true) {
            juicyRemoteConfigClient.fetchAndActivate()
            // Each emission comes about five seconds after its fetch.
            delay(5.seconds)
            emit(juicyRemoteConfigClient.getBoolean("isMaintenanceModeEnabled"))
            delay(10.minutes)
        }
    }
}
