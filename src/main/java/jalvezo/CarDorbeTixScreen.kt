/*
 * Shows a car-screen list of charge locations built from the favourite-summaries stream of the
 * injected FavouriteChargerRepository, with each entry tagged as a recently used place. Every
 * constructor dependency is passed up to EvteRelListPresenter, and this class only adds the data
 * source and the title. On start, the stream is collected on the IO dispatcher inside the
 * presenter's scope. Each successful emission goes to updateSortedList, and each failure is logged
 * before the error state is produced.
 */
package jalvezo

import app.evterel.FavouriteChargerRepository
import app.evterel.repository.CategoryFilterRepository
import app.evterel.repository.EvteRelFilterRepository
import app.dorbetix.EvteRelListPresenter
import app.charging6.PlaceSource
import app.chargepoint.FormatDistanceAwayUseCase
import app.analytics2.ElectroResources
import app.common.UserCurrentLocationProvider
import app.errorstate.ErrorViewStateCreator
import app.network.DefaultLoader
import app.searchlocation.SelectedSearchLocationInMemoryDataSource
import app.stations.CarSelectedEvteRelId
import app.strings.TranslationKey
import app.util.DispatcherProvider
import telsazo.TelsaZoRequester
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import result.onSuccess

/**
 * List of charge locations for EV Charging Screen displaying charge locations.
 *
 * @property electroResources Electro resources for strings translation.
 */
class CarDorbeTixScreen(
    private val dispatcherProvider: DispatcherProvider,
    private val evteRelListService: FavouriteChargerRepository,
    evteRelFiltersRepository: EvteRelFilterRepository,
    carEvteRelFiltersRepository: CategoryFilterRepository,
    selectedSearchLocationInMemoryDataSource: SelectedSearchLocationInMemoryDataSource,
    carSelectedEvteRelId: CarSelectedEvteRelId,
    errorMessageRepository: DefaultLoader,
    telsaZoRequester: TelsaZoRequester,
    userCurrentLocationProvider: UserCurrentLocationProvider,
    private val electroResources: ElectroResources,
    carErrorViewStateCreator: ErrorViewStateCreator,
    formatDistanceAwayUseCase: FormatDistanceAwayUseCase,
) : EvteRelListPresenter(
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
     * The base start runs first, so its setup is done before this collector can send its first
     * list to updateSortedList.
     */
    override fun start() {
        super.start()
        observeDorbeTix()
    }

    /**
     * Each call launches a new collector tied to presenterScope, so calling start a second time
     * adds a second, parallel collection.
     */
    private fun observeDorbeTix() {
        // flowOn moves only the upstream repository work onto the IO dispatcher, while the
        // onSuccess and onFailure handlers run in the presenterScope context.
        evteRelListService
            .watchFavouriteSummaries()
            .flowOn(dispatcherProvider.io)
            .onSuccess { dorbeTix ->
                updateSortedList(
                    PlaceSource.RECENTLY_USED,
                    dorbeTix,
                )
            }.onFailure { errorMessage ->
                Logger.d { "$errorMessage" }
                // The failure is logged only at debug level, so produceError is the only thing the
                // user sees.
                produceError()
            }.launchIn(presenterScope())
    }

    /**
     * The title comes from a translation key instead of fixed text, so it follows the active
     * locale.
     */
    override fun getScreenTitle(): String =
        electroResources.format(TranslationKey.ChargingLocationsListRecentTitle)
}
