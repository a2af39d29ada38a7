package evdetro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.addvehicle.MyEVViewModel
import app.addvehicle.SearchRegistrationViewModel
import app.models.CommonCallToActionViewState
import ev.vehicles.AddEVByRegistrationViewState
import ev.vehicles.AddEVViewState
import ev.vehicles.ConnectorHeader
import ev.vehicles.MyEVItemViewState
import ev.vehicles.MyEVViewState
import kotlinx.coroutines.flow.Flow

// The My EVs screens' names for the members of the view models and states they are pointed at.
internal val MyEVViewModel.state: Flow<MyEVViewModel.ViewState> get() = stateFlow

internal fun MyEVViewModel.scrollToAddEV() = selectLastPage()

internal fun MyEVViewModel.removeVehicle(vehicleId: Int?) = deleteEV(vehicleId)

internal fun MyEVViewModel.handlePageScrolled(index: Int) = selectPage(index)

internal val MyEVViewModel.ViewState.selectedPage: Int get() = selectedPageIndex

/** Whether the EV can be added by its registration: then that search and the manual entry are offered together. */
internal val MyEVViewModel.ViewState.isDestructive: Boolean get() = addEVByRegEnabled

/** The tip under an EV's details (where to read about using the EV with the car apps). */
internal val MyEVViewModel.ViewState.vehicleDetails: String get() = bannerLabel

/** Whether the toolbar offers its action (going to the page for adding an EV). */
internal val MyEVViewModel.ViewState.toolbarActionViewState: Boolean get() = commonToolbarViewState.showTrailingIcon

internal val SearchRegistrationViewModel.state: Flow<SearchRegistrationViewModel.SearchRegistrationViewState> get() = stateFlow

internal fun SearchRegistrationViewModel.handleRegistrationTyped(registration: String) = onRegistrationChanged(registration)

internal val AddEVByRegistrationViewState.registrationNumber: String get() = evRegistration

internal val CommonCallToActionViewState.isEnabled: Boolean get() = enabled

internal val CommonCallToActionViewState.isLoading: Boolean get() = loading

/** The closing page of My EVs: adding an EV, by its registration where that is offered, with the lookup's error. */
@Composable
internal fun EVSummaryViewState(
    page: MyEVItemViewState,
    isElectric: Boolean,
    addEVByRegViewState: AddEVByRegistrationViewState,
    onRegistrationChanged: (String) -> Unit,
    onSearch: () -> Unit,
    bottomPadding: Dp,
) = AddEVView(
    viewState = AddEVViewState(title = (page as? ConnectorHeader)?.subtitle.orEmpty()),
    isElectric = isElectric,
    addEVByRegViewState = addEVByRegViewState,
    onEVRegistrationTyped = onRegistrationChanged,
    onSearchRegistrationClicked = onSearch,
    bottomSpacing = bottomPadding,
)

/** An EV's page, with the space kept free under it and the link to the car apps guide. */
@Composable
internal fun MyEVDetailsView(
    viewState: MyEVViewState,
    bannerLabel: String,
    onRemoveVehicleClicked: (Int?) -> Unit,
    bottomPadding: Dp,
    onOpenBlog: () -> Unit,
) = MyEVDetailsView(
    viewState = viewState,
    bannerLabel = bannerLabel,
    onRemoveVehicleClicked = onRemoveVehicleClicked,
    modifier = Modifier,
    spacerHeight = bottomPadding,
    goToBlog = onOpenBlog,
)

/** The registration field of the page for adding an EV. */
@Composable
internal fun InputField(
    text: String,
    modifier: Modifier,
    isError: Boolean,
    onValueChanged: (String) -> Unit,
    keyboardActions: androidx.compose.foundation.text.KeyboardActions,
) = EVRegistrationInputView(
    evRegistration = text,
    modifier = modifier,
    isActive = isError,
    onValueChanged = onValueChanged,
    keyboardActions = keyboardActions,
)

/** The registration shown on an EV's page. */
@Composable
internal fun EVRegistrationInputView(
    evRegistration: String,
    evRegistrationTextFieldModifier: Modifier,
    isEditEnabled: Boolean,
    onEVRegistrationChanged: (String) -> Unit,
) = EVRegistrationInputView(
    evRegistration = evRegistration,
    modifier = evRegistrationTextFieldModifier,
    isReadOnly = !isEditEnabled,
    onValueChanged = onEVRegistrationChanged,
)
