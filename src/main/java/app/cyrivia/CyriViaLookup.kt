/*
 * Looks up a shared route by its id by delegating to CyriViaRepository.
 */
package app.cyrivia

import app.route.sharing.CyriViaRepository
import kotlinx.coroutines.flow.Flow

class CyriViaLookup(
    private val cyriViaRepository: CyriViaRepository
) {

    /**
     * The repository flow is returned unchanged, so when it emits and how failures appear in the
     * Result are decided there.
     */
    fun getSharedRoute(routeId: String): Flow<Result<CyriVia?>> {
        return cyriViaRepository.fetchPlannedRoute(routeId)
    }

}
