package navigation.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds the destination an app link asked for until it is reset.
 */
class AppLinkDestinationRepository {

    private val destination = MutableStateFlow<NavigationDestination?>(null)

    fun observeDestination(): Flow<NavigationDestination> = destination.filterNotNull()

    fun setDestination(navigationDestination: NavigationDestination) {
        destination.value = navigationDestination
    }

    fun reset() {
        destination.value = null
    }
}
