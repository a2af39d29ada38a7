/*
 * Passes item lookups by id straight through to the charge source.
 */
package app.repository2

import checkout.ChargeRepository

class RemoteItemGateway(
    private val remoteSource: ChargeRepository
) {
    fun fetchItem(id: Int) = remoteSource.getCharges(id)
}
