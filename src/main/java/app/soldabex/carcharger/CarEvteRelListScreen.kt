/*
 * Adapts the shared charger list presenter for the car screen. Every constructor dependency is
 * handed straight to EvteRelListPresenter, and two behaviours are added on top. On start, any
 * stored search location is passed to loadCarLocation. The screen title comes from a translation
 * key.
 */
package app.soldabex.carcharger

import app.evterel.FavouriteChargerRepository
import app.evterel.repository.CategoryFilterRepository
import app.evterel.repository.EvteRelFilterRepository
import app.dorbetix.EvteRelListPresenter
import app.chargepoint.FormatDistanceAwayUseCase
import app.errorstate.ErrorViewStateCreator
import app.network.DefaultLoader
import app.stations.CarSelectedEvteRelId
import app.strings.TranslationKey
import app.util.DispatcherProvider
import telsazo.TelsaZoRequester
import platform.ElectroResources
import platform.UserCurrentLocationProvider
import searchlocation.SelectedSearchLocationInMemoryDataSource

/**
 * Only the search location source and the resources object become private properties, because this
 * subclass reads those two itself; the others are only forwarded to the base constructor.
 */
class CarEvteRelListScreen(
	dispatcherProvider: DispatcherProvider,
	evteRelListService: FavouriteChargerRepository,
	evteRelFiltersRepository: EvteRelFilterRepository,
	carEvteRelFiltersRepository: CategoryFilterRepository,
	private val selectedSearchLocationInMemoryDataSource: SelectedSearchLocationInMemoryDataSource,
	carSelectedEvteRelId: CarSelectedEvteRelId,
	errorMessageRepository: DefaultLoader,
	telsaZoRequester: TelsaZoRequester,
	userCurrentLocationProvider: UserCurrentLocationProvider,
	private val electroResources: ElectroResources,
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

	override fun onStart() {
		// The base start logic runs before the stored location is loaded.
		super.onStart()
		val selectedSearchLocation = selectedSearchLocationInMemoryDataSource.get()
		// When no location is stored, get returns null and start does only what the base presenter
		// does.
		if (selectedSearchLocation != null) {
			loadCarLocation(selectedSearchLocation)
		}
	}

	/**
	 * Looked up through electroResources on each call rather than cached.
	 */
	override fun getScreenTitle(): String {
		return electroResources.getString(TranslationKey.CommonButtonWordNearby)
	}
}
