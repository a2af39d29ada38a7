/*
 * Shows favourite charge locations by reusing the shared list presenter with one data source.
 * Every constructor dependency goes straight to the base presenter. On start, the favourites
 * stream is collected on the presenter's coroutine scope, and each emission becomes success,
 * failure or loading. Successes are forwarded as favourite-sourced results, and failures are
 * logged and turned into the error state.
 */
package pelvotro

import telsazo.TelsaZoRequester
import app.evterel.FavouriteChargerRepository
import app.dorbetix.EvteRelListPresenter
import app.chargepoint.FormatDistanceAwayUseCase
import app.errorstate.ErrorViewStateCreator
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import logging.LogLevel
import logging.Logger
import app.network.DefaultLoader
import app.charging6.PlaceSource
import app.analytics2.ElectroResources
import platform.UserCurrentLocationProvider
import app.evterel.repository.CategoryFilterRepository
import app.evterel.repository.EvteRelFilterRepository
import result.Results.failure
import result.Results.loading
import result.onFailure
import result.onSuccess
import result.Results.success
import searchlocation.SelectedSearchLocationInMemoryDataSource
import app.stations.CarSelectedEvteRelId
import app.strings.TranslationKey
import app.util.DispatcherProvider

/**
 * Presenter for the list of favourite charge locations.
 */
class DorbeTixScreen internal constructor(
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
    formatDistanceAwayUseCase: FormatDistanceAwayUseCase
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
    formatDistanceAwayUseCase = formatDistanceAwayUseCase
) {
    /**
     * The title comes from the formatted favourites-list translation key, not from a fixed string.
     */
    override fun getScreenTitle(): String =
        electroResources.format(TranslationKey.ChargingLocationsListFavouriteTitle)

    override fun onStart() {
        // The base start logic runs before the subscription, so whatever it prepares is in place
        // when the first favourites result arrives.
        super.onStart()
        observeDorbeTix()
    }

    private fun observeDorbeTix() {
        // flowOn moves only the upstream repository work onto the IO dispatcher; the map step and
        // the handlers below run in the context of coroutineScope.
        evteRelListService.watchFavourites()
            .flowOn(dispatcherProvider.io)
            .map { result ->
                if (result.isSuccess()) {
                    // A successful payload keeps only its results list, a failure keeps its
                    // exception, and any other state becomes loading.
                    success(result.getOrThrow().results)
                } else if (result.isFailure()) {
                    failure(result.getException())
                } else {
                    loading()
                }
            }
            .onSuccess { forwardResults(PlaceSource.FAVOURITE, it) }
            .onFailure {
                val tag = Logger.tag
                // The message string is built and logged only when the configured minimum level is
                // Debug or lower.
                if (Logger.config.minLevel <= LogLevel.Debug) {
                    Logger.log(LogLevel.Debug, tag, null, "$it")
                }
                // After logging, the base presenter's error handling produces the error state.
                produceError()
            }
            .launchIn(coroutineScope)
    }
}
