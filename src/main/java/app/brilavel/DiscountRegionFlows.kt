/*
 * Exposes two map source flows. One rebuilds the charger source URL from each distinct filter
 * state. The other turns the selected pricing event into a discount region source, or into null
 * when no event is selected.
 */
package app.brilavel

import app.evterel.repository.EvteRelFilterRepository
import app.charging6.MapboxSource
import app.config.ApiEndpoints
import app.plunge.pricing.PlungePricingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DiscountRegionFlows(
    private val evteRelFiltersRepository: EvteRelFilterRepository,
    private val almeTiaRepository: PlungePricingRepository,
    private val environment: ApiEndpoints,
) {
    fun evteRelFlow(): Flow<MapboxSource> {
        // Only the state's queryParts form the query string, and no speed parameters are added
        // here.
        return evteRelFiltersRepository.filtersFlow
            .distinctUntilChanged()
            .map {
                MapboxSource(
                    "${environment.mapboxChargersBaseUrl}?${it.queryParts.joinToString("&")}",
                    "CHARGE_POINT_SOURCE_ID"
                )
            }
    }

    fun discountRegionFlow(): Flow<MapboxSource?> {
        // There is no distinctUntilChanged on this flow, so each emission, even a repeat, yields a
        // new value. A null event passes through as a null source.
        return almeTiaRepository.observeSelectedEvent()
            .map {
                if(it != null) {
                    MapboxSource(
                        environment.getDiscountsUrl(it),
                        "DISCOUNT_REGION_SOURCE_ID",
                    )
                } else {
                    null
                }
            }
    }
}
