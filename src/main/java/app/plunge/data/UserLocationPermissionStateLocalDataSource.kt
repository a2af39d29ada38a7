package app.plunge.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import permission.PermissionState

/**
 * The location permission's state as LocationPermissionHandler last found it, held in memory.
 */
class UserLocationPermissionStateLocalDataSource {
    private val state = MutableStateFlow<PermissionState>(PermissionState.NotRequested)

    fun set(permissionState: PermissionState) {
        state.value = permissionState
    }

    fun current(): PermissionState = state.value

    fun observe(): Flow<PermissionState> = state
}
