/*
 * Drives the charge point list shown in the car: onStart checks for a user token and, if one
 * exists, observes location info for the selected location id. Each location result triggers a
 * user profile fetch. The profile decides whether the available charge points are listed or a
 * fixed error is shown. Every error goes both into the view state and into errorMessageRepository.
 * The screen calls continueWhenAvailable to move on only when a charge point selection succeeds.
 */
package car.chargers

import carbase.BaseViewModel
import app.errorstate.ErrorViewStateCreator
import app.stations.CarSelectedEvteRelId
import screenstate.ErrorStateWithIcon
import screenstate.ScreenState
import carviewstate.AlertViewState
import carviewstate.ChargePointItem
import locationinfo.LocationInfo
import app.util.DispatcherProvider
import app.network.DefaultLoader
import navigation.LatLng
import app.favourites.ChargingSessionSelector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.zentalio.EvteRelUseCase
import resultflow.onFailure
import resultflow.onSuccess
import app.strings.TranslationKey
import app.analytics2.StringFormatter
import app.auth2.UserProfileLoader
import app.auth2.UserSessionChecker
import app.model.UserProfile
import app.models.BaseStateViewModel

class ChargePointListViewModel(
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    private val getUserProfileUseCase: UserProfileLoader,
    private val setupIacUseCase: ChargingSessionSelector,
    private val carSelectedEvteRelId: CarSelectedEvteRelId,
    private val errorMessageRepository: DefaultLoader,
    private val carChargePointViewStateCreator: ChargePointViewStateCreator,
    private val carErrorViewStateCreator: ErrorViewStateCreator,
    private val fetchLocationInfoUseCase: EvteRelUseCase,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider

) : BaseViewModel<ChargePointListViewModel.ViewState>(dispatcherProvider) {

    /**
     * Shown when the user has neither a valid payment instruction nor fleet-driver status; its
     * strings are resolved once, when the view model is built.
     */
    private val unavailableMessage = ErrorStateWithIcon(
        electroResources.format(TranslationKey.CarRenneLioAlertAddPaymentMethodMessage),
        electroResources.format(TranslationKey.CarRenneLioAlertAddPaymentMethodMessage),
        electroResources.format(TranslationKey.Close)
    )

    /**
     * Shown by onStart when no user token is present; no location data is requested in that case.
     */
    private val loginRequiredMessage = ErrorStateWithIcon(
        electroResources.format(TranslationKey.RenneLioLoginDescription),
        electroResources.format(TranslationKey.RenneLioLoginDescription),
        electroResources.format(TranslationKey.Close)
    )

    override fun onStart() {
        super.onStart()

        // With a token but a null selected location id, nothing is loaded and the state stays at
        // its initial Idle value.
        if (!getUserIsAuthenticatedUseCase.hasUserToken()) {
            showErrorState(errorState = loginRequiredMessage)
        } else {
            // No user position is passed, so the use case receives null for it.
            carSelectedEvteRelId.value?.let { locationId ->
                loadLocationInfo(locationId, null)
            }
        }
    }

    private fun loadLocationInfo(locationId: String, userLocation: LatLng?) {
        // Every success emission starts its own profile fetch, and failures go to displayError;
        // the collection runs in the view model's scope.
        fetchLocationInfoUseCase.observeEvteRel(locationId, userLocation)
            .onSuccess(::updateChargersInformationForUser)
            .onFailure(::displayError)
            .launchIn(scope)
    }

    /**
     * Used for fixed messages; the same ErrorState instance is stored in the repository and in the
     * view state so both agree.
     */
    private fun showErrorState(errorState: ErrorStateWithIcon) {
        val state = ScreenState.ErrorState(errorState)
        errorMessageRepository.setErrorState(state)
        updateState { it.copy(screenState = state) }
    }

    /**
     * Unlike showErrorState, the error view state here is built from the exception by the error
     * creator.
     */
    private fun displayError(exception: Exception) {
        val errorState = carErrorViewStateCreator.createViewState(exception)
        errorMessageRepository.setErrorState(errorState)
        updateState { it.copy(screenState = errorState) }
    }

    private fun updateChargersInformationForUser(locationInfo: LocationInfo) {
        // The profile fetch suspends in a new coroutine; if it returns null, neither branch runs
        // and the previous screen state stays.
        scope.launch {
            getUserProfileUseCase.fetchUserProfile()?.let { userProfile: UserProfile ->
                handleLocationInfo(userProfile, locationInfo)
            }
        }
    }

    private fun handleLocationInfo(userProfile: UserProfile, locationInfo: LocationInfo) {
        val userStateFlags = userProfile.userStateFlags
        // Charge points are only offered to users who can pay or drive a fleet vehicle
        if (userStateFlags.hasValidPaymentInstruction || userStateFlags.isFleetDriver) {
            showChargePoints(locationInfo)
        } else {
            showErrorState(unavailableMessage)
        }
    }

    private fun showChargePoints(locationInfo: LocationInfo) {
        val viewStates = carChargePointViewStateCreator
            .createChargePointViewStates(
                chargePoints = locationInfo.info.chargePoints,
            )

        // Only view states marked available become items, so three charge points with one
        // unavailable give a list of two; an empty result still sets Loaded.
        val chargePointItems = viewStates
            .filter { it.isAvailable }
            .map { ChargePointItem(chargePointViewState = it) }

        // Any earlier alert is cleared and the screen leaves its Idle or error state in the same
        // update.
        updateState {
            it.copy(
                alertViewState = null,
                chargePointViewStates = chargePointItems,
                screenState = ScreenState.Loaded
            )
        }
    }

    fun continueWhenAvailable(
        chargePointId: Int,
        continueToCharging: () -> Unit
    ) {
        // continueToCharging runs only when the selection returns true; otherwise the call does
        // nothing.
        if (setupIacUseCase.trySelectChargePoint(chargePointId)) {
            continueToCharging()
        }
    }

    /**
     * Starts Idle with an empty list; all titles and texts are translated once, at creation.
     */
    override fun createInitialState() = ViewState(
        screenState = ScreenState.Idle,
        screenTitle = electroResources.format(TranslationKey.ChargePointListScreenTitle),
        alertViewState = null,
        chargePointViewStates = emptyList(),
        loadingItemTitle = electroResources.format(TranslationKey.CarRenneLioLoadingConnectors),
        emptyListText = electroResources.format(TranslationKey.CarRenneLioNoConnectorsAvailable)
    )

    data class ViewState(
        val screenState: ScreenState,
        val screenTitle: String,
        val alertViewState: AlertViewState?,
        val chargePointViewStates: List<ChargePointItem>,
        val loadingItemTitle: String,
        val emptyListText: String
    ) : BaseStateViewModel.ViewState
}
