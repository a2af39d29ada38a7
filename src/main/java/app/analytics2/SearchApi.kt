package app.analytics2

import navigation.AddressResult
import navigation.PlaceSearchResult
import navigation.PlaceSuggestion

/**
 * The place search (the readable form of SearchApi.java, which stays in src/pending): warm up,
 * suggestions for a query or the defaults, and a suggestion or a query resolved to a place.
 */
interface SearchApi {
    suspend fun fetchAll()

    suspend fun fetchById(id: String): AddressResult

    suspend fun search(query: String, types: List<String>? = null): List<PlaceSuggestion>

    suspend fun fetchByQuery(query: String): PlaceSearchResult?

    suspend fun fetchDefaults(): List<PlaceSuggestion>
}
