/*
 * Maps search-library results to navigation types. One response becomes an AddressResult with
 * trimmed parts, and a request list becomes PlaceSuggestions keyed by id.
 */
package analytics.bridge

import app.search.AddressComponents
import app.search.SearchRequest
import app.search.SearchResponse
import navigation.AddressResult
import navigation.PlaceSuggestion

fun SearchResponse.toAddress(): AddressResult {
    val comp = addressComponents()
    // Number and street are always joined by one space, so "12" and "Main St" give "12 Main St",
    // while missing components leave " Main St" or just " ".
    val road = comp?.number()?.trim().orEmpty() + " " + comp?.streetName()?.trim().orEmpty()
    val postCode = comp?.postcode()?.trim().orEmpty()
    return AddressResult(
        null,
        street = road,
        neighborhood = comp?.neighborhood()?.trim().orEmpty(),
        locality = comp?.locality() ?: "",
        postcode = postCode,
        place = comp?.place()?.trim().orEmpty(),
        district = comp?.district()?.trim().orEmpty(),
        region = comp?.region()?.trim().orEmpty()
    )
}

fun List<SearchRequest>.toSuggestions(): List<PlaceSuggestion> {
    return this.map {
        PlaceSuggestion(
            name = it.name,
            address = it.addressComponents()?.localized(AddressComponents.Kind.NAME)
                .orEmpty(),
            id = it.id
        )
    }
}
