/*
 * Runs a charger-location detail screen and folds every result into one immutable ViewState
 * through the base class's updateState and data-class copy. loadLocation(id) first cancels the
 * work it started for any earlier location, then sets loading flags and starts four location
 * streams in the base scope: the location summary, live data with distance, an accessibility form
 * URL, and status updates that trigger a refresh. onConfirm starts four user-level observers
 * (auth, debt, profile, active sessions) in observerScope, and onDismiss cancels those observers
 * and the location scope. Favourite toggles and report submissions run in baseScope, which neither
 * callback cancels.
 */
package pelvanex.detail

import app.analytics2.MapLinkBuilder
import app.analytics2.StringFormatter
import app.auth2.AuthStateProvider
import app.auth2.UserProfileLocalFlow
import app.auth2.UserSessionChecker
import app.evterel.LocationRepository
import app.chargepoint.AvailabilityAgeMapper
import app.chargepoint.ChargeCostMapper
import app.chargepoint.FavouriteToggleUseCase
import app.chargepoint.FormatDistanceAwayUseCase
import app.chargepoint.ChargingStationLinkBuilder
import app.chargepoint.GetChargingLocationLiveDataWithDistanceUseCase
import app.chargepoint.StatusTextMapper
import app.charging.ChargingSessionRepository
import app.charging3.CountryFeatureFlags
import app.charging3.Destination
import app.charging3.WebLinkResolver
import app.charging6.ChargePoint
import app.charging6.ChargingLocationInfo
import app.charging6.ChargingLocationLiveData
import app.charging6.CommunityIssueReport
import app.chargers.RecentlyViewedViewModel
import app.favourites.ChargingSessionSelector
import app.location.remote.LocationStatusUpdatesRepository
import app.model.isEscalated
import app.models.BaseStateViewModel
import app.models.CommonShareLinkViewState
import reportissue.toAnalyticsCategory
import issuereport.IssueReportRemoteDataSource
import app.strings.TranslationKey
import app.user.DebtStatusRepository
import app.util.DispatcherProvider
import charging.ChargingSession
import charging.pricing.SocketRatePriceItem
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import result.collectIn
import result.onLoading
import result.onSuccess
import result.onFailure
import app.charging6.NavigationApp as ExternalApp
import routeplanning2.ExternalAppFilter

/**
 * The location id passed to loadLocation is the only thing tying the location streams together, so
 * each call replaces all of them at once.
 */
class ChargerDetailViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val electroResources: StringFormatter,
    private val evteRelService: LocationRepository,
    private val reportAnIssueService: IssueReportRemoteDataSource,
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    private val listenToUserProfileUseCase: UserProfileLocalFlow,
    private val evteRelInfoRepository: RecentlyViewedViewModel,
    private val debtStatusRepository: DebtStatusRepository,
    private val listenIsUserAuthedUseCase: AuthStateProvider,
    private val getSocketRatePriceItemUseCase: ChargeCostMapper,
    private val getChargingLocationLiveDataWithDistanceUseCase: GetChargingLocationLiveDataWithDistanceUseCase,
    private val getInstalledNavigationAppsUseCase: ExternalAppFilter,
    private val setUserFavouriteStateOfLocationUseCase: FavouriteToggleUseCase,
    private val getAccessibilityDataTypeFormURLUseCase: ChargingStationLinkBuilder,
    private val getTimeSinceChargerStatusUpdateLabelUseCase: StatusTextMapper,
    private val getTimeSinceIssueReportLabelUseCase: AvailabilityAgeMapper,
    private val setupIacUseCase: ChargingSessionSelector,
    private val formatDistanceAwayUseCase: FormatDistanceAwayUseCase,
    private val locationStatusUpdatesRepository: LocationStatusUpdatesRepository,
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val countrySpecificFeatureFlagService: CountryFeatureFlags,
    private val countrySpecificWebDestinationService: WebLinkResolver,
) : BaseStateViewModel<ChargerDetailViewModel.ViewState>(dispatcherProvider) {

    // Location-specific work runs in the base class's scope so it can be cancelled on its own; user-level
    // observers use observerScope, which is cleared on dismiss, and one-off actions use baseScope.
    private val baseScope = CoroutineScope(dispatcherProvider.io)
    private val observerScope = CoroutineScope(dispatcherProvider.io)

    // Each onConfirm launches a fresh set of the four observers, and onDismiss clears them again,
    // so these two calls are meant to alternate.
    override fun onConfirm() {
        super.onConfirm()
        observeUserAuthState()
        observeDebtStatus()
        observeUserProfile()
        observeActiveChargingSessions()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Unlike observerScope below, this cancels the scope's job itself, not only its children,
        // so coroutines launched into scope afterwards do not start.
        scope.cancel()
        // cancelChildren keeps observerScope's job alive, so the next onConfirm can launch into it
        // again.
        observerScope.coroutineContext.cancelChildren()
    }

    // Auth state, installed navigation apps, both country flags and the pricing blog URL are read
    // once, synchronously, here. Location fields stay null or false until loadLocation runs.
    // userIsAuthed is later replaced by observeUserAuthState, and the flags are read again on each
    // profile emission.
    override fun createInitialState(): ViewState = ViewState(
        locationInfo = null,
        locationInfoIsLoading = false,
        locationLiveData = null,
        locationLiveDataIsLoading = false,
        overviewPriceItem = null,
        overviewAvailabilityValue = null,
        distanceAwayLabel = null,
        sharingLink = null,
        userIsAuthed = getUserIsAuthenticatedUseCase(),
        userCanOrderFirstMinevo = false,
        userIacBlockedByDebtStatus = false,
        activeChargingSession = null,
        navigationApps = getInstalledNavigationAppsUseCase.filterApps(),
        labels = Labels(
            electroResources,
            getTimeSinceChargerStatusUpdateLabelUseCase,
            getTimeSinceIssueReportLabelUseCase,
        ),
        isAddAccessibilityInfoEnabled = countrySpecificFeatureFlagService.isEvteRelAddInfoEnabled(),
        accessibilityTypeFormURL = null,
        shouldDisplaySelvoVioSection = false,
        reportVerificationIsLoading = false,
        shouldDisplayPricingBlogLink = countrySpecificFeatureFlagService.isPricingBlogLinkEnabled(),
        pricingBlogUrl = countrySpecificWebDestinationService.buildUrl(Destination.ChargingPricingBlog()),
    )

    // Every change goes through copy, so any field not named in a copy keeps its previous value.
    data class ViewState(
        val locationInfo: ChargingLocationInfo?,
        val locationInfoIsLoading: Boolean,
        val locationLiveData: ChargingLocationLiveData?,
        val locationLiveDataIsLoading: Boolean,
        val reportVerificationIsLoading: Boolean,
        val overviewPriceItem: SocketRatePriceItem?,
        val overviewAvailabilityValue: String?,
        val distanceAwayLabel: String?,
        val sharingLink: CommonShareLinkViewState?,
        val userIsAuthed: Boolean,
        val userIacBlockedByDebtStatus: Boolean,
        val userCanOrderFirstMinevo: Boolean,
        val activeChargingSession: ChargingSession?,
        val labels: Labels,
        val navigationApps: List<ExternalApp>,
        val isAddAccessibilityInfoEnabled: Boolean,
        val accessibilityTypeFormURL: String?,
        val shouldDisplaySelvoVioSection: Boolean,
        val shouldDisplayPricingBlogLink: Boolean,
        val pricingBlogUrl: String,
    ) : BaseStateViewModel.ViewState {

        // With no locationInfo, both comparisons give false, because a null compared with == true
        // is false. The value is true if either green flag is true.
        val isLocationInvalid: Boolean
            get() = locationInfo?.isGreenEnergy == true || locationInfo?.isGridGreen == true
        // This is true only for a first load. startLocationInfoLoading never clears locationInfo,
        // so reloading another location leaves this false.
        val isInitialLoading: Boolean
            get() = locationInfo == null && locationInfoIsLoading
        // Before any load, locationInfo is null and locationInfoIsLoading is false. That makes
        // isInitialLoading false, but this property true.
        val isLocationLoading: Boolean
            get() = locationInfo == null || locationInfoIsLoading
        // Interaction also stays disabled while the debt status is escalated, even when the
        // location has fully loaded.
        val isInteractionDisabled: Boolean
            get() = isLocationLoading || userIacBlockedByDebtStatus
    }

    // The formatter and both mappers are bundled here so the UI can build per-charge-point labels.
    // They are set only in createInitialState, and no copy in this class replaces them.
    data class Labels(
        private val resources: StringFormatter,
        private val getTimeSinceChargerStatusUpdateLabelUseCase: StatusTextMapper,
        private val getTimeSinceIssueReportLabelUseCase: AvailabilityAgeMapper,
    ) {

        /**
         * The mapper receives the charge point's last session start and its status, and it may
         * return null.
         */
        fun getTimeSinceChargerStatusLabel(chargePoint: ChargePoint): String? = getTimeSinceChargerStatusUpdateLabelUseCase.statusText(
            since = chargePoint.lastSessionStartedAt,
            status = chargePoint.status,
        )

        /**
         * If the status has no mapValue, this returns null without calling the formatter.
         */
        fun getChargerTypeLabel(chargePoint: ChargePoint): String? =
            chargePoint.status.mapValue?.let { resources.format(it) }

        /**
         * When the charge point has no issue report, the mapper is called with a null time.
         */
        fun getTimeSinceIssueReportLabel(chargePoint: ChargePoint): String? = getTimeSinceIssueReportLabelUseCase.ageLabel(
            since = chargePoint.issueReport?.reportedAt,
        )

        fun getReportedConnectorLabel(chargePoint: ChargePoint): String? {
            // The result is null if there is no issue report, or the report has no category.
            val category = chargePoint.issueReport?.category ?: return null
            // The category is turned into a translation key through toAnalyticsCategory, and that
            // key is then formatted.
            val labelKey = category.toAnalyticsCategory()
            return resources.format(labelKey)
        }
    }

    // Only the live-data fields are reset. locationInfo and the values derived from it stay as
    // they were, so a live-data failure empties only the live section.
    private fun showLoadError(e: Exception) {
        updateState {
            it.copy(
                locationLiveData = null,
                locationLiveDataIsLoading = false,
                distanceAwayLabel = null,
            )
        }
    }

    private fun onLiveDataLoaded(data: ChargingLocationLiveData) {
        updateState {
            it.copy(
                locationLiveData = data,
                locationLiveDataIsLoading = false,
                distanceAwayLabel = data.distanceAwayInKm?.toDouble()?.let {
                    formatDistanceAwayUseCase.formatDistance(it)
                },
            )
        }
    }

    // Runs on every emission of the summary flow. Each emission recomputes the price summary from
    // the first matching EVSE, the availability text, the share link and the navigation-app list,
    // and checks whether the promos include SelvoVio.
    private fun onLocationInfoLoaded(data: ChargingLocationInfo) {
        updateState {
            it.copy(
                locationInfo = data,
                locationInfoIsLoading = false,
                overviewPriceItem = getSocketRatePriceItemUseCase.toCostSummary(data.firstMatchingEvse()),
                overviewAvailabilityValue = buildPointLabel(data),
                sharingLink = buildSharingLink(data),
                navigationApps = getInstalledNavigationAppsUseCase.filterApps(),
                shouldDisplaySelvoVioSection = ChargingLocationInfo.LocationType.SelvoVio in data.promos,
            )
        }
        // The location is recorded as viewed after the state update, once per emission, not once
        // per loadLocation.
        evteRelInfoRepository.recordViewed(data)
    }

    // For example, 3 available out of 8 points gives "3/8". A null availability count gives "-/8".
    private fun buildPointLabel(data: ChargingLocationInfo): String {
        val available = data.availabilityCount() ?: "-"
        return "$available/${data.chargePointCount()}"
    }

    // The URL comes from the location id. The share text is the translated key with operatorName
    // as its argument.
    private fun buildSharingLink(data: ChargingLocationInfo): CommonShareLinkViewState = CommonShareLinkViewState(
        url = MapLinkBuilder.buildMapUrl(data.locationId),
        message = electroResources.format(
            TranslationKey.ChargingLocationShareSheetText,
            data.operatorName,
        ),
    )

    // The flow is launched in scope, so the cancelChildren call in loadLocation stops it when
    // another location is loaded.
    private fun loadLocationInfo(locationId: String) {
        evteRelService.observeLocationSummary(locationId)
            .onEach { handleLocationInfoSuspend(it) }
            .launchIn(scope)
    }

    // This only resets the recently-viewed repository. The streams running in scope keep going
    // until loadLocation or onDismiss cancels them.
    fun stopLocationUpdates() {
        evteRelInfoRepository.resetToInitial()
    }

    // continueToCharging runs only when selecting the charge point at this index succeeds.
    // Otherwise nothing happens.
    fun onChargePointSelected(index: Int, continueToCharging: () -> Unit) {
        if (setupIacUseCase.trySelectChargePoint(index)) {
            continueToCharging()
        }
    }

    // The previous location's live data and distance are cleared, so they are not shown while the
    // new ones load.
    private fun startLiveDataLoading() {
        updateState {
            it.copy(
                locationLiveData = null,
                locationLiveDataIsLoading = true,
                distanceAwayLabel = null,
            )
        }
    }

    // Unlike live data, the old locationInfo is kept. That is what keeps isInitialLoading false on
    // a reload.
    private fun startLocationInfoLoading() {
        updateState { it.copy(locationInfoIsLoading = true) }
    }

    fun setFavourite(favourite: Boolean, locationID: String) {
        // This runs in baseScope, so the toggle completes even after onDismiss or after another
        // location is loaded.
        setUserFavouriteStateOfLocationUseCase.toggleFavourite(favourite, locationID).launchIn(baseScope)
    }

    private fun updateAccessibilityUrl(message: String) {
        // loadLocation passes the location id here. A null URL from the builder leaves the
        // previous accessibilityTypeFormURL in state.
        val updatedURL = getAccessibilityDataTypeFormURLUseCase.buildUrl(message) ?: return
        updateState { it.copy(accessibilityTypeFormURL = updatedURL) }
    }

    private fun reportLocationStatus(id: String) {
        // Each successful status update launches a refresh of the location in scope.
        locationStatusUpdatesRepository.fetchLocationStatusUpdates(id)
            .onSuccess {
                scope.launch {
                    try {
                        evteRelService.refreshLocation(id)
                    } catch (e: Exception) {
                        // A failed refresh is only logged. The exception is caught inside the
                        // launched coroutine, so the status stream keeps running.
                        Logger.w("Didn't update location $id on status change. Exception $e")
                    }
                }
            }.launchIn(scope)
    }

    fun loadLocation(id: String) {
        // Drop the work started for a previously loaded location
        scope.coroutineContext.cancelChildren()
        scope.launch {
            // The loading flags are set before any stream starts, so the UI shows loading before
            // the first emission arrives.
            startLocationInfoLoading()
            startLiveDataLoading()
            loadLocationInfo(id)
            observeLocationLiveData(id)
            updateAccessibilityUrl(id)
            reportLocationStatus(id)
        }
    }

    private fun observeLocationLiveData(locationId: String) {
        // A failure empties the live-data fields through showLoadError. A success stores the data
        // and its distance label.
        getChargingLocationLiveDataWithDistanceUseCase.observeEvteRel(locationId)
            .onFailure { handleLiveDataErrorSuspend(it) }
            .onSuccess { handleNewLiveDataSuspend(it) }
            .launchIn(scope)
    }

    private suspend fun handleLocationInfoSuspend(data: ChargingLocationInfo) {
        onLocationInfoLoaded(data)
    }

    private suspend fun handleLiveDataErrorSuspend(e: Exception) {
        showLoadError(e)
    }

    private suspend fun handleNewLiveDataSuspend(data: ChargingLocationLiveData) {
        onLiveDataLoaded(data)
    }

    fun submitReport(isOpen: Boolean, report: CommunityIssueReport, onSuccess: () -> Unit) {
        // The update is sent with the negation of isOpen. For example, isOpen true sends false.
        reportAnIssueService.updateIssue(report.id, !isOpen)
            .flowOn(dispatcherProvider.io)
            .onLoading {
                // The loading flag is raised here, and it is cleared on either success or error,
                // so the spinner cannot stay on after the flow ends.
                updateState {
                    it.copy(
                        reportVerificationIsLoading = true,
                    )
                }
            }
            .onSuccess { updateState { it.copy(reportVerificationIsLoading = false) }; onSuccess() }
            .catch {
                updateState {
                    it.copy(
                        reportVerificationIsLoading = false,
                    )
                }
            }
            .collectIn(baseScope)
    }

    // Every emission replaces activeChargingSession, and a null emission clears it.
    private fun observeActiveChargingSessions() {
        activeChargingSessionsRepository.observeSessions()
            .onEach { session -> updateState { it.copy(activeChargingSession = session) } }
            .launchIn(observerScope)
    }

    private fun observeDebtStatus() {
        debtStatusRepository.observeDebtStatus()
            .onEach {
                updateState {
                    it.copy(
                        userIacBlockedByDebtStatus = debtStatusRepository.latestStatus().isEscalated(),
                    )
                }
            }.launchIn(observerScope)
    }

    private fun observeUserAuthState() {
        // Each emission overwrites the userIsAuthed value read in createInitialState.
        listenIsUserAuthedUseCase.observeAuthState()
            .onEach { updateUserAuthStateSuspend(it) }.launchIn(observerScope)
    }

    private suspend fun updateUserAuthStateSuspend(userIsAuthed: Boolean) {
        setUserAuthState(userIsAuthed)
    }

    private fun setUserAuthState(userIsAuthed: Boolean) {
        updateState {
            it.copy(
                userIsAuthed = userIsAuthed,
            )
        }
    }

    private fun observeUserProfile() {
        listenToUserProfileUseCase.observeUserProfile().onEach {
            // A null profile counts as neither fleet driver nor card holder, so
            // userCanOrderFirstMinevo becomes true.
            val isFleetDriver = it?.userStateFlags?.isFleetDriver == true
            val hasMinevo = it?.userStateFlags?.hasMinevo == true
            // For example, no card and not a fleet driver gives true, while either flag being true
            // gives false. Both country flags are read again on every profile emission, so they
            // follow profile changes.
            updateState {
                it.copy(
                    userCanOrderFirstMinevo = !hasMinevo &&
                        !isFleetDriver,
                    isAddAccessibilityInfoEnabled =
                    countrySpecificFeatureFlagService.isEvteRelAddInfoEnabled(),
                    shouldDisplayPricingBlogLink = countrySpecificFeatureFlagService.isPricingBlogLinkEnabled(),
                )
            }
        }.launchIn(observerScope)
    }
}
