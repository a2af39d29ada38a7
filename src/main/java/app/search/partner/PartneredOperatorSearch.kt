/*
 * Runs the partnered-operator search and the place search concurrently, with 10 and 30 second
 * timeouts, and returns operator rows followed by place rows. Both are children of coroutineScope,
 * so a timeout or error in either cancels the other and makes search throw instead of returning
 * partial results.
 */
package app.search.partner

import app.analytics2.SearchApi
import charging.locations.list.SearchLocation
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

class PartneredOperatorSearch(
    private val placeSearcher: SearchApi,
    private val searchPartneredOperatorsUseCase: SearchPartneredOperatorsUseCase,
    private val mapToSearchLocationViewStateUseCase: SearchLocationMapper,
) {
    suspend fun search(query: String): List<SearchLocation> = coroutineScope {
        val operatorsDeferred = async {
            withTimeout(10.seconds) {
                searchPartneredOperatorsUseCase.search(query)
                    .map(mapToSearchLocationViewStateUseCase::mapOperator)
            }
        }
        val locationsDeferred = async {
            withTimeout(30.seconds) {
                placeSearcher.search(query)
                    .map(mapToSearchLocationViewStateUseCase::mapAutoComplete)
            }
        }

        // operators are only shown when there are at most three matches
        val operators = operatorsDeferred
            .await()
            .takeIf {
                // Four matches, for example, give no operator rows at all rather than the first
                // three.
                it.size <= 3
            }
            .orEmpty()
            .take(3)

        val locations = locationsDeferred
            .await()
            .take(5)

        // The result holds at most eight items, with operators before places.
        operators + locations
    }
}
