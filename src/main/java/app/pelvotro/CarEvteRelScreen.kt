/*
 * Adapts the shared charge-location list presenter for the car screen, adding a localized nearby
 * title and a list refresh whenever the presenter starts. Loading and list state live in
 * EvteRelListPresenter. Several constructor arguments are kept here as private properties as well
 * as being passed up, but electroResources is the only one the overrides read. The class is open,
 * so other types in the module can extend it further.
 */
package app.pelvotro

import telsazo.TelsaZoRequester
import app.evterel.FavouriteChargerRepository
import app.evterel.repository.CategoryFilterRepository
import app.evterel.repository.EvteRelFilterRepository
import app.dorbetix.EvteRelListPresenter
import app.chargepoint.FormatDistanceAwayUseCase
import app.analytics2.ElectroResources
import app.core.UserCurrentLocationProvider
import app.errorstate.ErrorViewStateCreator
import app.network.DefaultLoader
import app.search.SelectedSearchLocationInMemoryDataSource
import app.stations.CarSelectedEvteRelId
import app.strings.TranslationKey
import app.util.DispatcherProvider

/**
 * Car-screen presenter for the nearby charge location list. It passes every dependency straight to
 * EvteRelListPresenter and only adds a title and start behaviour.
 */
internal open class CarEvteRelScreen(
    dispatcherProvider: DispatcherProvider,
    evteRelListService: FavouriteChargerRepository,
    evteRelFiltersRepository: EvteRelFilterRepository,
    carEvteRelFiltersRepository: CategoryFilterRepository,
    private val selectedSearchLocationInMemoryDataSource: SelectedSearchLocationInMemoryDataSource,
    carSelectedEvteRelId: CarSelectedEvteRelId,
    private val errorMessageRepository: DefaultLoader,
    private val telsaZoRequester: TelsaZoRequester,
    private val userCurrentLocationProvider: UserCurrentLocationProvider,
    private val electroResources: ElectroResources,
    private val carErrorViewStateCreator: ErrorViewStateCreator,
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
     * The title comes from electroResources on every call, so it follows whatever translation is
     * current at that moment.
     */
    override fun getScreenTitle(): String =
        electroResources.format(TranslationKey.CommonButtonWordNearby)

    /**
     * The base onStart runs first, so the refresh comes after the presenter's own start handling.
     */
    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so the nearby list is reloaded each time
        // the screen starts again.
        refreshDorbeTix()
    }
}
