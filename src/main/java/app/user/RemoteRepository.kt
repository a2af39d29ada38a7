/*
 * Forwards each call straight to MinevoRepository. Fetches are either a single suspend call by id
 * or observations of cards for one page or for all pages.
 */
package app.user

import app.auth.MinevoRepository
import app.model.AddressDetails
import app.model.NameDetails

class RemoteRepository(
    private val remoteDataSource: MinevoRepository
) {

    /**
     * The id is passed through to assignCard unchanged.
     */
    suspend fun fetchDetails(minevoId: String) = remoteDataSource.assignCard(minevoId)

    /**
     * The index is passed unchanged as the page to observe.
     */
    fun fetchByIndex(utilityIndex: Int) = remoteDataSource.observeCardsForPage(utilityIndex)

    fun fetchAll() = remoteDataSource.observeAllCards()

    fun submitMinevoDetails(minevoDetails: NameDetails, addressDetails: AddressDetails) =
        remoteDataSource.updateCardAddress(minevoDetails, addressDetails)
}
