/*
 * Drives a paged screen that lists the user's vehicles and ends with one add-vehicle header page.
 * onConfirm collects the vehicle list, and every success goes through onEVItemsLoaded. That method
 * turns each vehicle into display strings, sets the toolbar title, and after 250 ms moves back to
 * page 0. deleteEV sends its result down the same rebuild path, and failures from both flows go to
 * onLoadError. Page changes go through setSelectedPageIndex, which also switches the toolbar
 * trailing icon, and onDismiss resets the page and the registration form.
 */
package app.addvehicle

import app.analytics2.AppContext
import app.analytics2.isAndroidPlatform
import app.charging3.Destination
import app.charging3.WebLinkResolver
import app.common.extensions.launchAfterDelay
import app.forms.RegistrationForm
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.DateRangeFormatter
import app.presentation.format.DistanceFormatter
import app.presentation.format.ErrorViewStateFactory
import app.analytics2.ElectroResources
import app.strings.TranslationKey
import app.util.DispatcherProvider
import app.vehicle.DeleteVehicleUseCase
import app.vehicle.RegNumberFormatter
import app.vehicle.VehicleListUseCase
import ev.vehicles.ConnectorHeader
import ev.vehicles.MyEVItems
import ev.vehicles.MyEVViewState
import ev.vehicles.UserVehicles
import ev.vehicles.VehicleUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import result.onLoading
import result.onSuccess

internal class MyEVViewModel(
    private val fetchEVDisplayDataUseCase: VehicleListUseCase,
    private val deleteUserVehicleUseCase: DeleteVehicleUseCase,
    private val myEVRegistrationRepository: RegistrationForm,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val formatYearRangeUseCase: DateRangeFormatter,
    private val distanceHandler: DistanceFormatter,
    private val dispatcherProvider: DispatcherProvider,
    private val electroResources: ElectroResources,
    private val registrationNumberFormatter: RegNumberFormatter,
    private val appConfigFetcher: AppContext,
    private val countrySpecificWebDestinationService: WebLinkResolver,
) : BaseStateViewModel<MyEVViewModel.ViewState>(dispatcherProvider) {

    /**
     * The items in myEVItemsViewState are the vehicle pages followed by one ConnectorHeader at the
     * end, and selectedPageIndex is a position in that list.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val myEVItemsViewState: MyEVItems,
        val commonToolbarViewState: CommonToolbarViewState,
        val addEVManuallyCTAViewState: CommonCallToActionViewState,
        val removeEVCTAViewState: CommonCallToActionViewState,
        val selectedPageIndex: Int,
        val addEVByRegEnabled: Boolean,
        val bannerLabel: String,
        val blogURL: String,
    ) : BaseStateViewModel.ViewState

    /**
     * Holds the delayed jump back to page 0, so each rebuild can cancel a jump that has not run
     * yet before it schedules a new one.
     */
    private var pendingJob: Job? = null
    /**
     * Keeps the flag from the latest vehicle-list emission, starting at true. onEVItemsLoaded
     * reads it, so a rebuild after a delete uses the value from the most recent list load.
     */
    private var addEVByRegEnabled: Boolean = true

    /**
     * Each call starts a new collection in scope, and nothing here cancels an earlier one.
     */
    override fun onConfirm() {
        super.onConfirm()
        fetchEVDisplayDataUseCase
            .observeVehicles()
            .onFailure {
                onLoadError(it)
            }
            .onSuccess {
                // This must be stored before onEVItemsLoaded runs, because that method picks the
                // header subtitle from it.
                addEVByRegEnabled = it.addEVEnabled
                onEVItemsLoaded(it.vehicles)
            }.flowOn(dispatcherProvider.io)
            .launchIn(scope)
    }

    override fun onDismiss() {
        super.onDismiss()
        setSelectedPageIndex(0)
        // Resetting the page first means the next open starts on page 0. The registration form is
        // then cleared back to its initial state.
        myEVRegistrationRepository.resetToInitial()
    }

    fun selectLastPage() {
        // The last index is always the add-vehicle header page. In the initial state there is only
        // that page, so the index is 0.
        setSelectedPageIndex(currentState.myEVItemsViewState.items.lastIndex)
    }

    fun selectPage(index: Int) {
        setSelectedPageIndex(index)
    }

    override fun createInitialState(): ViewState {
        // The platform name is inserted into the banner text.
        val platform = appConfigFetcher.getPlatform().let {
            if (it.isAndroidPlatform()) {
                "Android Auto"
            } else {
                "CarPlay"
            }
        }

        // Before any load the pager holds one header page and no vehicles, so page 0 is also the
        // last page.
        return ViewState(
            screenState = CommonViewState.Empty,
            myEVItemsViewState = MyEVItems(
                listOf(ConnectorHeader(electroResources.format(TranslationKey.AddEvEnterRegistration))),
            ),
            commonToolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.ProfileAddEvOptionKey), showTrailingIcon = true,
            ),
            addEVManuallyCTAViewState = CommonCallToActionViewState(
                electroResources.format(TranslationKey.AddEvManuallyButtonText),
                enabled = true,
            ),
            removeEVCTAViewState = CommonCallToActionViewState(
                electroResources.format(TranslationKey.EvsRemoveEvButtonText),
                enabled = true,
            ),
            selectedPageIndex = 0, addEVByRegEnabled = true,
            bannerLabel = electroResources.format(TranslationKey.EvdeTroBannerTopTip, platform),
            blogURL = countrySpecificWebDestinationService.buildUrl(Destination.CarAppsGuide()),
        )
    }

    /**
     * The trailing icon shows on every page before the last one. For example, two vehicles give
     * the items [v1, v2, header] with last index 2. Index 1 shows the icon and index 2 hides it.
     */
    private fun setSelectedPageIndex(index: Int) {
        updateState {
            it.copy(
                commonToolbarViewState = currentState.commonToolbarViewState.copy(showTrailingIcon = index < currentState.myEVItemsViewState.items.lastIndex),
                selectedPageIndex = index
            )
        }
    }

    private fun buildEVItems(vehicleData: UserVehicles): List<MyEVViewState> =
        vehicleData.userVehicles.map { vehicle ->
            val maxChargingSpeed = vehicle.vehicleType.fastchargePowerMax ?: 0
            val batterySize = electroResources.format(
                TranslationKey.FormattedKwh,
                vehicle.vehicleType.batteryCapacityFull.toString(),
            )
            MyEVViewState(
                make = vehicle.vehicleType.vehicleMake,
                model = vehicle.vehicleType.vehicleModel,
                batterySizeLabel = electroResources.format(TranslationKey.EvdeTroBatterySize),
                batterySize = batterySize,
                chargePlug = vehicle.vehicleType.chargePlug,
                evRegistration = registrationNumberFormatter.normalizeRegNumber(vehicle.evRegistration),
                id = vehicle.refId,
                modelDates = formatYearRangeUseCase.formatRange(vehicle.vehicleType.availabilityDateFrom, vehicle.vehicleType.availabilityDateTo),
                maxChargingSpeed = electroResources.format(TranslationKey.FormattedKw, if (maxChargingSpeed > 0) {
                    // The fast-charge maximum is used only when it is positive.
                    maxChargingSpeed.toString()
                } else {
                    // Otherwise the standard power is cut to a whole number, so 7.4 shows as "7"
                    // and 11.0 shows as "11".
                    vehicle.vehicleType.chargeStandardPower.toInt().toString()
                }),
                realRangeLabel = electroResources.format(TranslationKey.EvsRealRange),
                realRange = distanceHandler.formatDistance(vehicle.vehicleType.rangeReal.toDouble(), 0),
                maxChargingSpeedLabel = electroResources.format(TranslationKey.EvsMaxChargingSpeed),
                version = vehicle.vehicleType.vehicleModelVersion ?: "",
                connectorsLabel = electroResources.format(TranslationKey.ListOfConnectorsHeader),
                connectors = buildList {
                    // The standard plug option is always added, and the fast-charge plug is added
                    // only when it is non-null. Each vehicle therefore gets one or two connector
                    // entries.
                    add(VehicleUtils.buildPlugOption(vehicleData.connectorGroups, vehicle.vehicleType.chargePlug))
                    vehicle.vehicleType.fastchargePlug?.let {
                        add(VehicleUtils.buildPlugOption(vehicleData.connectorGroups, it))
                    }
                },
            )
        }

    /**
     * This is the shared path for list loads and delete results. It rebuilds every page from the
     * given data, so pages from the earlier state are replaced, not merged.
     */
    private fun onEVItemsLoaded(vehicleData: UserVehicles) {
        val evItems = buildEVItems(vehicleData)
        // The header subtitle depends on the stored flag. It shows the enter-registration prompt
        // when adding by registration is enabled, and the info text otherwise.
        val connectorSubTitle = if (addEVByRegEnabled) {
            electroResources.format(TranslationKey.AddEvEnterRegistration)
        } else {
            electroResources.format(TranslationKey.AddEvInfoText)
        }
        val myEVItems = MyEVItems(
            evItems + ConnectorHeader(connectorSubTitle)
        )

        // A size of 1 means only the header page exists, so there are no vehicles and the
        // add-vehicle title is used. One or more vehicles switch to the other title.
        val title = if (myEVItems.items.size == 1) {
            electroResources.format(TranslationKey.ProfileAddEvOptionKey)
        } else {
            electroResources.format(TranslationKey.ProfileEvdeTroOptionKey)
        }
        updateState {
            it.copy(
                screenState = CommonViewState.Loading,
                myEVItemsViewState = myEVItems,
                commonToolbarViewState = currentState.commonToolbarViewState.copy(
                    title = title
                ),
                addEVByRegEnabled = addEVByRegEnabled,
            )
        }
        // Jump back to the first page after a short delay
        pendingJob?.cancel()
        // If several rebuilds happen within 250 ms, only the last one resets to page 0, because
        // each rebuild cancels the pending jump first.
        pendingJob = scope.launchAfterDelay(250) {
            setSelectedPageIndex(0)
        }
    }

    private fun onLoadError(e: Exception) {
        // Only screenState changes here, so the pages, title and selected page keep their previous
        // values.
        updateState { it.copy(screenState = mobileErrorViewStateCreator.createErrorState(e)) }
    }

    /**
     * A null id never reaches the use case and shows the generic error state instead. For a real
     * id, the loading emission sets the screen to Empty. A success carries a UserVehicles value
     * that is rebuilt exactly like a list load, including the flag from the latest list emission
     * and the delayed reset to page 0.
     */
    fun deleteEV(vehicleId: Int?) {
        vehicleId?.let {
            deleteUserVehicleUseCase
                .observeVehicle(vehicleId)
                .flowOn(dispatcherProvider.io)
                .onFailure {
                    onLoadError(it)
                }.onLoading {
                    updateState { it.copy(screenState = CommonViewState.Empty) }
                }.onSuccess {
                    onEVItemsLoaded(it)
                }.launchIn(scope)
        } ?: updateState {
            it.copy(
                screenState = mobileErrorViewStateCreator.createGenericErrorState(),
            )
        }
    }
}
