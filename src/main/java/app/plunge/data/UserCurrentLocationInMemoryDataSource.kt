package app.plunge.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.LatLng

/**
 * The user's last known location, held in memory (null until a fix comes, or when location is not allowed).
 */
class UserCurrentLocationInMemoryDataSource {
    private val location = MutableStateFlow<LatLng?>(null)

    fun set(latLng: LatLng?) {
        location.value = latLng
    }

    fun current(): LatLng? = location.value

    fun observe(): Flow<LatLng?> = location
}
