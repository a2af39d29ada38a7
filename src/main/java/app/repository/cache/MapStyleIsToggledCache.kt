package app.repository.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the experimental map style (chargers by speed) is switched on, kept for this run of
 * the app.
 */
class MapStyleIsToggledCache {

    private val toggled = MutableStateFlow(false)

    fun toggled(): Boolean = toggled.value

    fun set(value: Boolean) {
        toggled.value = value
    }

    fun observeToggled(): Flow<Boolean> = toggled.asStateFlow()
}
