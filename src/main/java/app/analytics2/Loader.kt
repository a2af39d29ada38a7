package app.analytics2

import permission.PermissionState

/**
 * load suspends until it has its answer.
 */
interface Loader {
    suspend fun load(): PermissionState
}
