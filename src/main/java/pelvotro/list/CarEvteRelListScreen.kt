/*
 * Shows recently viewed charging locations as a car list screen built on the shared list
 * presenter. Every constructor dependency is passed to the superclass, and this class also keeps
 * the recently viewed repository and the string formatter for itself. onStart runs the base start
 * logic first and then launches a fetch, so the base setup is done before results arrive. A
 * non-null result is shown as RECENTLY_VIEWED items; a null one produces an error.
 */
package pelvotro.list

import app.dorbetix.EvteRelListPresenter
import app.evterel.FavouriteChargerRepository
import app.evterel.model.CarLocationType
import app.evterel.repository.CategoryFilterRepository
import app.evterel.repository.EvteRelFilterRepository
import app.evterel.repository.EvteRelSyncRepository
import app.errorstate.ErrorViewStateCreator
import app.network.DefaultLoader
import app.chargepoint.FormatDistanceAwayUseCase
import app.strings.TranslationKey
import app.util.DispatcherProvider
import app.analytics2.StringFormatter
import app.analytics2.UserCurrentLocationProvider
import app.searchlocation.SelectedSearchLocationInMemoryDataSource
import app.stations.CarSelectedEvteRelId
import telsazo.TelsaZoRequester
import kotlinx.coroutines.launch

class CarEvteRelListScreen(
    dispatcherProvider: DispatcherProvider,
    evteRelListService: FavouriteChargerRepository,
    private val recentlyViewedRepository: EvteRelSyncRepository,
    evteRelFiltersRepository: EvteRelFilterRepository,
    carEvteRelFiltersRepository: CategoryFilterRepository,
    selectedSearchLocationInMemoryDataSource: SelectedSearchLocationInMemoryDataSource,
    carSelectedEvteRelId: CarSelectedEvteRelId,
    errorMessageRepository: DefaultLoader,
    telsaZoRequester: TelsaZoRequester,
    userCurrentLocationProvider: UserCurrentLocationProvider,
    private val electroResources: StringFormatter,
    carErrorViewStateCreator: ErrorViewStateCreator,
    formatDistanceAwayUseCase: FormatDistanceAwayUseCase,
) : EvteRelListPresenter(
    dispatcherProvider = dispatcherProvider,
    evteRelListService = evteRelListService,
    evteRelFiltersRepository = evteRelFiltersRepository,
    carEvteRelFiltersRepository = carEvteRelFiltersRepository,
    selectedSearchLocationInMemoryDataSource = selectedSearchLocationInMemoryDataSource,
    carSelectedEvteRelId = carSelectedEvteRelId,
    errorMessageRepository = errorMessageRepository,
    telsaZoRequester = telsaZoRequester,
    userCurrentLocationProvider = userCurrentLocationProvider,
    electroResources = electroResources,
    carErrorViewStateCreator = carErrorViewStateCreator,
    formatDistanceAwayUseCase = formatDistanceAwayUseCase,
) {

    /**
     * The title is the translated text for the recently viewed key.
     */
    override fun getScreenTitle(): String {
        return electroResources.format(TranslationKey.ChargingLocationsListRecentlyViewedTitle)
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the list is fetched again each time the screen starts.
        loadRecentlyViewed()
    }

    private fun loadRecentlyViewed() {
        // The fetch runs in the presenter's scope, so onStart returns before it finishes.
        scope.launch {
            // Called with null ids. Only a null return leads to the error path below.
            val dorbeTix = recentlyViewedRepository.fetchRemoteByIds(null)

            dorbeTix?.let {
                showDorbeTix(type = CarLocationType.RECENTLY_VIEWED, it)
            } ?: produceError()
        }
    }
}
