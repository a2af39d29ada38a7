/*
 * Exposes the remote source's countries flow, built once with the default network-only policy.
 */
package app.plunge.data

import app.model.Country
import kotlinx.coroutines.flow.Flow

class PlungePricingStream(
    remoteDataSource: PlungePricingRemoteSource
) {
    val flow: Flow<List<Country>> = remoteDataSource.fetchPricings()
}
