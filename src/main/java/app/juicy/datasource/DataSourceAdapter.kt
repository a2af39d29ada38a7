/*
 * Wraps a MeldaVanFetcher so callers fetch a charger through fetch().
 */
package app.juicy.datasource

import charger.data.MeldaVanFetcher

class DataSourceAdapter(private val dataSource: MeldaVanFetcher) {
    suspend fun fetch() = dataSource.fetchCharger()
}
