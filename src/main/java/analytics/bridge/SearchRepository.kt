/*
 * Bridges callback-based search APIs into suspend functions for SearchApi, using a lazily built
 * SearchBox for live queries and a suggestion source for stored place items. search() queries near
 * the user's location, keeps the raw SearchRequest list and returns mapped suggestions. fetchById
 * and fetchByQuery look an id up in that kept list and call retrieveResult for details, so
 * fetchById yields data only after a search whose results contain the id. Each new search replaces
 * the kept list. Every bridge resumes with the callback result or rethrows the reported exception.
 */
package analytics.bridge

import app.analytics2.UserCurrentLocationProvider
import app.analytics2.SearchApi
import app.callbacks.ResultCallback
import app.search.AddressComponents
import app.search.SearchCategory
import app.search.SearchRequest
import app.search.SearchResponse
import app.search.SuggestionType
import app.search2.RequestListener
import app.search2.PlaceType
import app.search2.SearchBox
import app.search2.SearchContext
import app.search2.SearchListener
import app.search2.SearchMode
import app.search2.SearchOptions
import app.search2.SearchParams
import app.search2.SearchResult
import app.tasks.MapStyleRefB
import app.tasks.PlaceItem
import charger.map.toLatLng
import charger.map.toPoint
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import navigation.AddressResult
import navigation.PlaceSearchResult
import navigation.PlaceSearchResult.PlaceResultType
import navigation.PlaceSuggestion

internal class SearchRepository(
    private val userCurrentLocationProvider: UserCurrentLocationProvider,
) : SearchApi {

    /**
     * Taken once when the repository is constructed, and shared by fetchAll and fetchSuggestions,
     * and through it by fetchByQuery and fetchDefaults.
     */
    private val suggestionSource: MapStyleRefB = SearchResult.get().suggestionSource()

    private fun setSuggestions(list: List<SearchRequest>?) {
        suggestions = list
    }

    /**
     * Results of the most recent successful search, null until one completes, and read by
     * fetchById and fetchByQuery to resolve ids.
     */
    private var suggestions: List<SearchRequest>? = null

    /**
     * The SearchBox is created on the first search or retrieve call rather than at construction,
     * and Kotlin's default lazy synchronizes that first creation.
     */
    private val searchBoxLazy = lazy { createSearchBox() }
    private fun searchBox() = searchBoxLazy.value
    private fun createSearchBox(): SearchBox {
        return SearchBox.create(SearchMode.SEARCH_BOX, SearchOptions())
    }

    /**
     * Maps each SuggestionType entry to the PlaceResultType of the same name; as an exhaustive
     * when expression without else, a new enum entry stops compilation until it is mapped.
     */
    private fun toSearchType(type: SuggestionType): PlaceResultType {
        return when (type) {
            SuggestionType.COUNTRY -> PlaceResultType.COUNTRY
            SuggestionType.REGION -> PlaceResultType.REGION
            SuggestionType.POSTCODE -> PlaceResultType.POSTCODE
            SuggestionType.BLOCK -> PlaceResultType.BLOCK
            SuggestionType.DISTRICT -> PlaceResultType.DISTRICT
            SuggestionType.PLACE -> PlaceResultType.PLACE
            SuggestionType.LOCALITY -> PlaceResultType.LOCALITY
            SuggestionType.NEIGHBORHOOD -> PlaceResultType.NEIGHBORHOOD
            SuggestionType.STREET -> PlaceResultType.STREET
            SuggestionType.ADDRESS -> PlaceResultType.ADDRESS
            SuggestionType.POI -> PlaceResultType.POI
        }
    }

    /**
     * Suspends until the suggestion source is emptied, and rethrows its error if it
     * fails.
     */
    override suspend fun fetchAll() =
        suspendCancellableCoroutine<Unit> { continuation ->
            suggestionSource.warmUp(object : ResultCallback<Unit> {
                override fun onError(e: Exception) {
                    continuation.resumeWithException(e)
                }

                override fun onResult(result: Unit) {
                    continuation.resume(result)
                }
            })
        }

    override suspend fun fetchById(id: String): AddressResult {
        val suggestion = suggestions?.find { it.id == id }
        // With no search yet, or with an id absent from the last results, this returns a default
        // AddressResult without any retrieve request.
        if (suggestions == null || suggestion == null) {
            return AddressResult()
        }

        val result = retrieveResult(suggestion)
        return result.toAddress()
    }

    override suspend fun search(
        query: String,
        types: List<String>?
    ): List<PlaceSuggestion> {
        // Without a known current location the proximity point is null, so the query carries no
        // point.
        val point = userCurrentLocationProvider.currentLocation()?.toPoint()

        // A null types list leaves categories null; otherwise each string is wrapped as a
        // SearchCategory.
        val categories = types?.map { SearchCategory(it) }
        // Only these six place types go into the filter; country, region, district, locality and
        // block are not among them.
        val placeTypes = listOf(
            PlaceType.ADDRESS,
            PlaceType.POSTCODE,
            PlaceType.PLACE,
            PlaceType.NEIGHBORHOOD,
            PlaceType.POI,
            PlaceType.STREET
        )

        val params = SearchParams(
            point, // proximity
            categories = categories,
            useLegacy = true,
            filter = placeTypes
        )

        return suspendCancellableCoroutine { continuation ->
            searchBox().search(
                query,
                params,
                object : SearchListener {
                    override fun onError(e: Exception) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResults(
                        suggestions: List<SearchRequest>,
                        responseInfo: SearchContext
                    ) {
                        // The list is stored before resuming, so fetchById or fetchByQuery called
                        // right after search sees these ids.
                        setSuggestions(suggestions)
                        continuation.resume(suggestions.toSuggestions())
                    }
                }
            )
        }
    }

    override suspend fun fetchByQuery(query: String): PlaceSearchResult? {
        // The query string is matched as an id, first against the last search results, then
        // against stored place items.
        val suggestion = suggestions?.find { it.id == query }
        if (suggestion != null) {
            val result = retrieveResult(suggestion)
            return PlaceSearchResult(
                result.location().toLatLng(),
                toSearchType(result.types().first())
            )
        }

        val suggestions = fetchSuggestions()
        // Returns null when neither the last search nor the stored items contain the id, while a
        // stored-item fetch error propagates instead.
        val hit = suggestions.find { it.id == query } ?: return null

        return PlaceSearchResult(hit.location().toLatLng(), toSearchType(hit.type))
    }

    override suspend fun fetchDefaults(): List<PlaceSuggestion> {
        // Three most recent entries first
        return fetchSuggestions()
            .sortedByDescending { it.timestamp }
            .take(3)
            .map {
                PlaceSuggestion(
                    name = it.name,
                    address = it.addressComponents()?.localized(AddressComponents.Kind.NAME) ?: "",
                    id = it.id
                )
            }
    }

    /**
     * Suspends until the suggestion source delivers its stored PlaceItem list, rethrowing any
     * error it reports.
     */
    private suspend fun fetchSuggestions() =
        suspendCancellableCoroutine<List<PlaceItem>> { continuation ->
            suggestionSource.fetch(object : ResultCallback<List<PlaceItem>> {
                override fun onError(e: Exception) {
                    continuation.resumeWithException(e)
                }

                override fun onResult(result: List<PlaceItem>) {
                    continuation.resume(result)
                }
            })
        }

    /**
     * Resolves one suggestion into full details through the SearchBox; only onRequestDetails
     * completes the call, so the onResults and onRequestResults callbacks leave it suspended until
     * cancelled.
     */
    private suspend fun retrieveResult(suggestion: SearchRequest): SearchResponse =
        suspendCancellableCoroutine { continuation ->
            searchBox().retrieve(
                suggestion,
                object : RequestListener {
                    override fun onError(e: Exception) {
                        continuation.resumeWithException(e)
                    }

                    override fun onResults(
                        suggestions: List<SearchRequest>,
                        responseInfo: SearchContext
                    ) {
                    }

                    override fun onRequestResults(
                        suggestion: SearchRequest,
                        results: List<SearchResponse>,
                        responseInfo: SearchContext
                    ) {
                    }

                    override fun onRequestDetails(
                        suggestion: SearchRequest,
                        result: SearchResponse,
                        responseInfo: SearchContext
                    ) {
                        continuation.resume(result)
                    }
                }
            )
        }
}
