/*
 * Builds the charger map source URL from two inputs. The current filter state and the set of
 * selected charger speeds are combined into pairs, equal consecutive pairs are dropped, and each
 * remaining pair becomes a MapboxSource.
 */
package app.brilavel

import app.evterel.repository.CategoryFilterRepository
import app.evterel.repository.EvteRelFilterRepository
import app.charging6.EvteRelFilterState
import app.charging6.ChargerSpeed
import app.charging6.MapboxSource
import app.config.ApiEndpoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ChargeFilterFlows(
    private val evteRelFiltersRepository: EvteRelFilterRepository,
    private val carEvteRelFiltersRepository: CategoryFilterRepository,
    private val environment: ApiEndpoints,
) {
    fun chargeFilterFlow(): Flow<MapboxSource> {
        val flow1 = evteRelFiltersRepository.filtersFlow
        val flow2 = carEvteRelFiltersRepository.observeCategories()
        // combine waits until both flows have emitted once, then emits again whenever either one
        // changes.
        return flow1.combine(flow2) { filters: EvteRelFilterState, speeds: Set<ChargerSpeed> ->
            filters to speeds
        }.distinctUntilChanged()
            .map { (offFilters, selectedSpeeds) ->
                val base = "${environment.mapboxChargersBaseUrl}?"
                val speedPart = if (selectedSpeeds.isNotEmpty()) {
                    selectedSpeeds.joinToString("&") { "speeds[]=${it.tierName}" }
                } else null
                // listOfNotNull drops the speed part when the set is empty. For example,
                // offQueryParts [a=1] with tiers fast and slow give
                // base?a=1&speeds[]=fast&speeds[]=slow. With no parts and no speeds, the URL ends
                // in a bare "?".
                val qs = (offFilters.offQueryParts + listOfNotNull(speedPart)).joinToString("&")
                MapboxSource(base + qs, "CHARGE_POINT_SOURCE_ID")
            }
    }
}
