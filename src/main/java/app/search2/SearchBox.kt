package app.search2

import app.callbacks.ResultCallback
import app.search.SearchCategory
import app.search.SearchRequest
import app.search.SearchResponse
import app.tasks.MapStyleRefB
import app.tasks.PlaceItem
import com.mapbox.geojson.Point
import kotlin.concurrent.thread
import searchsdk.SearchSdk

/** What a search answered with its results. */
class SearchContext

/** The settings a search box is created with. */
class SearchOptions

/**
 * A search's settings: results nearest to [proximity] first, only POIs of [categories] (null: any) and only places of
 * the [filter] types (null: any).
 */
class SearchParams(
    val proximity: Point?,
    val categories: List<SearchCategory>? = null,
    val useLegacy: Boolean = false,
    val filter: List<PlaceType>? = null,
)

/**
 * The place search over the search engine of [SearchSdk]: [search] suggests places for a text, [retrieve] gives a
 * suggestion's place, which joins the search history. Listeners are called on a worker thread.
 */
class SearchBox private constructor() {

    fun search(query: String, params: SearchParams, listener: SearchListener) = inBackground(listener, {
        SearchSdk.engine.search(
            query,
            params.proximity?.let { doubleArrayOf(it.longitude(), it.latitude()) },
            params.filter?.map { it.name.lowercase() },
            params.categories?.map { it.name },
        )
    }) { places -> listener.onResults(places.map(::SearchRequest), SearchContext()) }

    fun retrieve(suggestion: SearchRequest, listener: RequestListener) =
        inBackground(listener, { SearchSdk.engine.retrieve(suggestion.id) }) { place ->
            listener.onRequestDetails(suggestion, SearchResponse(place), SearchContext())
        }

    private fun <T> inBackground(listener: SearchListener, work: () -> T, deliver: (T) -> Unit) {
        thread(isDaemon = true, name = "place-search") {
            runCatching(work).fold(deliver) { listener.onError(it as? Exception ?: RuntimeException(it)) }
        }
    }

    companion object {
        fun create(mode: SearchMode, options: SearchOptions) = SearchBox()
    }
}

/** The search services: [suggestionSource] is the search history, the places retrieved, each with its time. */
interface SearchResult {
    fun suggestionSource(): MapStyleRefB

    companion object {
        fun get(): SearchResult = object : SearchResult {
            override fun suggestionSource(): MapStyleRefB = SearchHistory
        }
    }
}

private object SearchHistory : MapStyleRefB {
    override fun fetch(callback: ResultCallback<List<PlaceItem>>) =
        callback.onResult(SearchSdk.engine.history().map(::PlaceItem))

    override fun warmUp(callback: ResultCallback<Unit>) {
        SearchSdk.engine.clearHistory()
        callback.onResult(Unit)
    }
}
