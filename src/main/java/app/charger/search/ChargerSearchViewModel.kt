package app.charger.search

import app.analytics2.SearchApi
import app.analytics2.StringFormatter
import app.charger.search.model.ChargerResultItem
import app.charger.search.model.MessageResultItem
import app.charger.search.model.SearchResultItem
import app.models.BaseStateViewModel
import app.search.SelectedSearchLocationInMemoryDataSource
import app.strings.TranslationKey
import app.util.DispatcherProvider
import carbase.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.LatLng

/**
 * The car's search: the places found for the driver's text (as the map's search finds them), and the place picked,
 * which becomes the place the next list of chargers searches around.
 */
class ChargerSearchViewModel(
    private val placeSearcher: SearchApi,
    private val selectedSearchLocationInMemoryDataSource: SelectedSearchLocationInMemoryDataSource,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<ChargerSearchViewModel.ViewState>(dispatcherProvider) {

    private var searchJob: Job? = null

    override fun start() {
        super.start()
        updateState { it }
    }

    /** Only the latest text searches: a new text cancels the search still running for the last one. */
    fun search(query: String) {
        updateState { it.copy(query = query) }
        searchJob?.cancel()
        if (query.isBlank()) {
            updateState { it.copy(items = emptyList()) }
            return
        }
        searchJob = scope.launch {
            val items = try {
                placeSearcher.search(query).map { ChargerResultItem(id = it.id, title = it.name, subtitle = it.address) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyList()
            }
            updateState { state -> state.copy(items = items.ifEmpty { listOf(noResults()) }) }
        }
    }

    /** The picked place is looked up; once found, the screen opens the chargers around it. */
    fun selectCharger(item: ChargerResultItem) {
        scope.launch {
            val place = placeSearcher.fetchByQuery(item.id) ?: return@launch
            selectedSearchLocationInMemoryDataSource.set(place.latLng)
            updateState { it.copy(navigation = place.latLng) }
        }
    }

    private fun noResults() = MessageResultItem(
        title = electroResources.format(TranslationKey.SearchNoResultsTitle),
        subtitle = electroResources.format(TranslationKey.SearchNoResultsSubtitle),
    )

    override fun createInitialState() = ViewState(
        query = "",
        message = electroResources.format(TranslationKey.SearchHint),
        items = emptyList(),
        navigation = null,
    )

    /** navigation: the place picked, whose chargers open next; null while the driver searches. */
    data class ViewState(
        val query: String,
        val message: String,
        val items: List<SearchResultItem>,
        val navigation: LatLng?,
    ) : BaseStateViewModel.ViewState
}
