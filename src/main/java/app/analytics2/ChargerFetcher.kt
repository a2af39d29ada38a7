package app.analytics2

import permission.PermissionOutcome
import permission.PermissionState

/**
 * Each fetch suspends until it has its answer.
 */
interface ChargerFetcher {
    suspend fun fetchChargers(): PermissionOutcome

    suspend fun fetchLocations(): PermissionState

    suspend fun fetchStatus(): PermissionState
}
