package app.stations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The id of the charging location chosen in the car app; null while none is chosen. */
class CarSelectedEvteRelId {
    private val selected = MutableStateFlow<String?>(null)

    val value: String?
        get() = selected.value

    fun get(): String? = value

    fun set(id: String) {
        selected.value = id
    }

    fun clear() {
        selected.value = null
    }

    fun observe(): Flow<String?> = selected
}
