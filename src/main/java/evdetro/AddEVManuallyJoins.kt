package evdetro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.addvehicle.AddVehicleViewModel
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold
import ev.vehicles.EVOptionsViewState
import ev.vehicles.ModelDateOptionsViewState
import ev.vehicles.OptionItem

// The manual entry's screen (AddEVManuallyDestination, AddEVManuallyView, EVDetailsOptionsList) reads the view
// model's state and calls its handlers under the names below.

internal val AddVehicleViewModel.ViewState.addEvResultsState: CommonViewState get() = addEVResultsViewState

internal val AddVehicleViewModel.ViewState.commonToolbarState: CommonToolbarViewState get() = commonToolbarViewState

internal val AddVehicleViewModel.ViewState.isLoadingOverlayShown: Boolean get() = showLoadingOverlay

internal fun AddVehicleViewModel.ViewState.getAddEvButtonState() = addEVButtonViewState

internal fun AddVehicleViewModel.ViewState.getMakeButtonState() = makeButtonViewState

internal fun AddVehicleViewModel.ViewState.getModelButtonState() = modelButtonViewState

internal fun AddVehicleViewModel.ViewState.getModelVersionButtonState() = modelVersionButtonViewState

internal fun AddVehicleViewModel.ViewState.getModelDateButtonState() = modelDateButtonViewState

internal fun AddVehicleViewModel.ViewState.getEvOptionsState() = evOptionsViewState

internal fun AddVehicleViewModel.ViewState.getModelDateOptionsState() = modelDateOptionsViewState

internal fun AddVehicleViewModel.handleMakeSelected(make: OptionItem) = selectMake(make)

internal fun AddVehicleViewModel.handleModelSelected(model: OptionItem) = selectModel(model)

internal fun AddVehicleViewModel.handleModelVersionSelected(modelVersion: OptionItem) = selectModelVersion(modelVersion)

internal fun AddVehicleViewModel.handleModelDateSelected(modelDate: ModelDateOptionsViewState.ModelDateOption) =
    selectModelDate(modelDate)

/** A tap on a choice already made: its options again. */
internal fun AddVehicleViewModel.handleOptionSelection(type: EVOptionsViewState.OptionType) = reloadFor(type)

internal fun AddVehicleViewModel.handleAddEV() = addVehicle()

internal fun CommonButtonViewState.isEnabled(): Boolean = enabled

internal fun CommonButtonViewState.isHidden(): Boolean = isHidden

/** The title key of an option list, as the selected choices' headers name it. */
internal val EVOptionsViewState.OptionType.labelKey get() = title

/** The manual entry's screen as its destination calls it: each list hands on the option type it shows. */
@Composable
internal fun AddEVManuallyViewContent(
    addVehicleUIState: AddVehicleViewModel.ViewState,
    onSelectMake: (OptionItem) -> Unit,
    onSelectModel: (OptionItem) -> Unit,
    onSelectVersion: (OptionItem) -> Unit,
    onSelectDate: (ModelDateOptionsViewState.ModelDateOption) -> Unit,
    onSelectRegistration: (EVOptionsViewState.OptionType) -> Unit,
    onSaveVehicle: () -> Unit,
) = AddEVManuallyView(
    viewState = addVehicleUIState,
    onMakeSelected = { onSelectMake(it as OptionItem) },
    onModelSelected = { onSelectModel(it as OptionItem) },
    onModelVersionSelected = { onSelectVersion(it as OptionItem) },
    onModelDateSelected = { onSelectDate(it as ModelDateOptionsViewState.ModelDateOption) },
    onSelectedOptionClicked = onSelectRegistration,
    onAddVehicleButtonClicked = onSaveVehicle,
)

/** The scaffold as the manual entry calls it: back and close leave the screen, as does the success's button. */
@Composable
internal fun JuicyScreenScaffold(
    state: CommonViewState,
    isLoading: Boolean,
    toolbarState: CommonToolbarViewState,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    content: @Composable () -> Unit,
) = JuicyScreenScaffold(
    screenState = state,
    showLoadingOverlay = isLoading,
    toolbarState = toolbarState,
    onToolbarLeadingClick = onBackClick,
    onToolbarTrailingClick = onCloseClick,
    onAction = onCloseClick,
    content = content,
)

@Composable
internal fun EVDetailsOptionsList(
    options: EVOptionsViewState,
    onMakeSelected: (OptionItem) -> Unit,
    onModelSelected: (OptionItem) -> Unit,
    onModelVersionSelected: (OptionItem) -> Unit,
) = EVDetailsOptionsList(
    evOptions = options,
    onMakeSelected = onMakeSelected,
    onModelSelected = onModelSelected,
    onModelVersionSelected = onModelVersionSelected,
    modifier = Modifier,
)

/** The header over an option list. */
@Composable
internal fun OptionsSelectionView(title: String) = EVDetailsSectionHeader(title)
