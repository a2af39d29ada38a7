/*
 * Backs the car charger-list screen. CarRenneLioScreen resolves it from its dependency container
 * and casts it to EvteRelListPresenter to select chargers. That screen also calls
 * requestLocationRefresh from its onStart. Listing, filters, location and errors all come from
 * CarEvteRelScreen. This class keeps its own handle to the shared CarSelectedEvteRelId so that it
 * can reset it.
 */
package car.chargers

import app.analytics2.ConfigProvider
import app.analytics2.StringFormatter
import app.analytics2.ElectroResources
import app.pelvotro.CarEvteRelScreen
import app.evterel.FavouriteChargerRepository
import app.evterel.repository.CategoryFilterRepository
import app.evterel.repository.EvteRelFilterRepository
import app.chargepoint.FormatDistanceAwayUseCase
import app.errorstate.ErrorViewStateCreator
import app.network.DefaultLoader
import app.stations.CarSelectedEvteRelId
import app.util.DispatcherProvider
import telsazo.TelsaZoRequester
import searchlocation.SelectedSearchLocationInMemoryDataSource

/**
 * Passes every dependency unchanged to CarEvteRelScreen and adds one operation for clearing
 * the stored charger selection.
 */
internal class CarRenneLioLocationListViewModel(
    dispatcherProvider: DispatcherProvider,
    evteRelListService: FavouriteChargerRepository,
    evteRelFiltersRepository: EvteRelFilterRepository,
    carEvteRelFiltersRepository: CategoryFilterRepository,
    selectedSearchLocationInMemoryDataSource: SelectedSearchLocationInMemoryDataSource,
    carSelectedEvteRelId: CarSelectedEvteRelId,
    errorMessageRepository: DefaultLoader,
    telsaZoRequester: TelsaZoRequester,
    userCurrentLocationProvider: ConfigProvider,
    electroResources: ElectroResources,
    carErrorViewStateCreator: ErrorViewStateCreator,
    formatDistanceAwayUseCase: FormatDistanceAwayUseCase,
    ) : CarEvteRelScreen(
    dispatcherProvider,
    evteRelListService,
    evteRelFiltersRepository,
    carEvteRelFiltersRepository,
    selectedSearchLocationInMemoryDataSource,
    carSelectedEvteRelId,
    errorMessageRepository,
    telsaZoRequester,
    userCurrentLocationProvider,
    electroResources,
    carErrorViewStateCreator,
    formatDistanceAwayUseCase,
) {

    /**
     * Plain constructor parameters cannot be read inside member functions, so the id holder is
     * stored here. It is the same instance that was handed to CarEvteRelScreen.
     */
    private val selectedEvteRelId = carSelectedEvteRelId

    /**
     * CarRenneLioScreen.onStart calls this after super.onStart(), so a previously selected charger
     * id is cleared each time the screen starts. Clearing the id is the only thing it does.
     */
    fun requestLocationRefresh() {
        selectedEvteRelId.clear()
    }
}
