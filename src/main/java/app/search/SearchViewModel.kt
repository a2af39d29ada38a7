/*
 * Runs a search screen's state. Typed text is debounced and sent to the partner operator search,
 * and the results or a single error item replace the list. Picking a result either sets the
 * operator filter keys or resolves a place, which is saved briefly and then reset. `searchJob` is
 * the only shared mutable field; it is cancelled before each new debounced search so only the
 * latest text can update the state. Every state change is a copy through `updateState`, run in the
 * base class `scope`.
 */
package app.search

import app.analytics2.Logger
import app.analytics2.SearchApi
import app.analytics2.StringFormatter
import app.evterel.repository.EvteRelFilterRepository
import app.evterel.repository.SettingsRepository
import app.common.extensions.DelayedLaunch.launchWithDelay
import app.models.BaseStateViewModel
import app.search.partner.PartneredOperatorSearch
import app.strings.TranslationKey
import app.util.DispatcherProvider
import charging.locations.list.SearchHeaderItem
import charging.locations.list.SearchItem
import charging.locations.list.SearchItemMapper
import charging.locations.list.SearchLocation
import charging.locations.list.SearchLocation.SearchLocationType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import navigation.ErrorType
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Read as seconds: a saved place is reset to null one second after it is stored.
 */
private const val PLACE_EXPIRE_DELAY = 1

class SearchViewModel(
    private val placeSearcher: SearchApi,
    private val announcer: Logger,
    private val mapSearchLocationRepository: SettingsRepository,
    private val electroResources: StringFormatter,
    private val searchMapUseCase: PartneredOperatorSearch,
    private val evteRelFiltersRepository: EvteRelFilterRepository,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<SearchViewModel.ViewState>(dispatcherProvider) {

    /**
     * Holds the pending or running debounced search. It is replaced on each non-empty keystroke
     * and cancelled when the text becomes empty.
     */
    private var searchJob: Job? = null

    /**
     * Replaces the whole list with one `NO_SEARCH_RESULTS` item and clears loading. It is used
     * both for empty results and for unexpected failures.
     */
    private fun showNoResultsError() = updateState {
        it.copy(
            isLoading = false,
            searchItemViewStates = listOf(
                SearchItem(
                    errorType = ErrorType.NO_SEARCH_RESULTS,
                    title = electroResources.format(TranslationKey.SearchNoResultsTitle),
                    subtitle = electroResources.format(TranslationKey.SearchNoResultsSubtitle)
                )
            )
        )
    }

    private fun runOperatorSearch(text: String) {
        // Replaces the key set with only the selected value instead of adding to the existing
        // keys.
        evteRelFiltersRepository.keys = setOf(text)
    }

    private fun fetchRecentSearches() {
        scope.launch {
            placeSearcher.fetchDefaults()
                .map { SearchItemMapper.map(it, SearchLocationType.RECENT) }
                .also {
                    // With no recent entries the header is also left out. With three entries the
                    // list holds four items, with the header first.
                    if (it.isEmpty()) {
                        updateItems(emptyList())
                    } else {
                        updateItems(
                            listOf(
                                SearchHeaderItem(
                                    labelText = electroResources.format(TranslationKey.RecentSearchesTitleKey),
                                    clearHistory = electroResources.format(TranslationKey.RecentSearchesClearAllKey)
                                )
                            ) + it
                        )
                    }
                }
        }
    }

    private fun searchPlaces(text: String) {
        scope.launch {
            try {
                // A null result ends the coroutine without saving or logging anything.
                val result = placeSearcher.fetchByQuery(text)
                    ?: return@launch
                mapSearchLocationRepository.saveData(result)
                // The reset job is not stored, so a later selection does not cancel it.
                launchWithDelay(
                    scope = scope,
                    delay = PLACE_EXPIRE_DELAY.seconds
                ) {
                    // reset selected MapSearchLocation after budged period
                    mapSearchLocationRepository.saveData(null)
                }
            } catch (e: Exception) {
                // Failures are only logged. The list that `onSearchLocationSelected` cleared stays
                // empty.
                announcer.log(electroResources.format(TranslationKey.SearchNoResultsTitle))
            }
        }
    }

    private fun searchDorbeTix(text: String) {
        // Only the last text within the 500 ms window is searched. If "ab" is followed by "abc"
        // inside that window, only "abc" runs.
        searchJob?.cancel()

        // debounce typing before running the search
        searchJob = launchWithDelay(
            scope = scope,
            delay = 500.milliseconds
        ) {
            try {
                updateState { it.copy(isLoading = true) }
                val results: List<SearchItem> = searchMapUseCase.search(text)
                // If this job was replaced during the search, this throws a cancellation, so stale
                // results never reach the state.
                ensureActive() // in case job was canceled
                // Non-empty blank text such as two spaces shows an empty list instead of the error
                // item.
                if (results.isEmpty() && !text.isBlank()) { // circumvents case when user clears the search text
                    showNoResultsError()
                } else {
                    updateItems(results)
                }
            } catch (e: Exception) {
                // `TimeoutCancellationException` extends `CancellationException`, so it must be
                // matched first or timeouts would be silently swallowed.
                when (e) {
                    is TimeoutCancellationException -> {
                        updateState {
                            it.copy(
                                isLoading = false,
                                searchItemViewStates = listOf(
                                    SearchItem(
                                        errorType = ErrorType.GENERIC,
                                        title = electroResources.format(TranslationKey.ErrorTitle),
                                        subtitle = electroResources.format(TranslationKey.SearchRequestTimeoutSubtitle)
                                    )
                                )
                            )
                        }
                    }
                    is CancellationException -> {
                        // ignore cancellation errors. Show no errors in this case, the run coroutine is just replaced
                        updateState { it.copy(isLoading = false) }
                    }
                    else -> showNoResultsError()
                }
            }
        }
    }

    private fun updateItems(items: List<SearchItem>) {
        updateState {
            it.copy(
                isLoading = false,
                searchItemViewStates = items
            )
        }
    }

    /**
     * Clears the list as well as setting loading, so old results are not shown under the spinner.
     */
    fun showLoading() {
        updateState { it.copy(isLoading = true, searchItemViewStates = listOf()) }
    }

    /**
     * Empty text only cancels the job; the current list is left as it is.
     */
    fun onSearchTextChanged(searchText: String) {
        if (searchText.isEmpty()) {
            searchJob?.cancel()
        } else {
            searchDorbeTix(searchText)
        }
    }

    override fun createInitialState() = ViewState(
        isLoading = false,
        searchItemViewStates = listOf(),
        searchHint = electroResources.format(TranslationKey.SearchHint)
    )

    fun onSearchLocationSelected(searchLocation: SearchLocation) {
        // Clears the suggestions before dispatching, whatever the selected type is.
        updateItems(listOf())
        when (searchLocation.type) {
            SearchLocationType.OPERATOR -> {
                runOperatorSearch(searchLocation.searchValue)
            }
            SearchLocationType.RECENT, SearchLocationType.OTHER -> { // search selection is executed the
                // same way either if it came from search API or local DB
                searchPlaces(searchLocation.searchValue)
            }
        }
    }

    fun initialize() = fetchRecentSearches()

    fun clearHistory() {
        scope.launch {
            // `fetchRecentSearches` starts only after this call returns, so the reload runs after
            // it.
            placeSearcher.fetchAll()
            fetchRecentSearches() // to obtain and show new list of results
        }
    }

    /**
     * The immutable screen state. `searchHint` is set once in `createInitialState` and is carried
     * through every copy.
     */
    data class ViewState(
        val isLoading: Boolean,
        val searchItemViewStates: List<SearchItem>,
        val searchHint: String
    ) : BaseStateViewModel.ViewState
}
