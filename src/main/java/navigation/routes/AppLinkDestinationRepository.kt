package navigation.routes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the destination an app link asked for until it is reset.
 */
class AppLinkDestinationRepository {

    private val destination = MutableStateFlow<NavigationDestination?>(null)

    /**
     * The destination, and null once it is reset: its observers tell the same link opened again from the one
     * they have handled by the null between them.
     */
    fun observeDestination(): Flow<NavigationDestination?> = destination

    fun setDestination(navigationDestination: NavigationDestination) {
        destination.value = navigationDestination
    }

    fun reset() {
        destination.value = null
    }
}
