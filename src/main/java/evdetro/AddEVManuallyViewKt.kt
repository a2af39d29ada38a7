/*
 * Builds the screen for adding an electric vehicle by hand: a column of selected-choice buttons
 * for make, model, version and date, the option lists beneath them, and a primary add button at
 * the bottom. AddEVManuallyView places OptionsSelectionView above the button, and
 * OptionsSelectionView turns each ViewState getter into one selected-choice row or list. State
 * only flows down from the ViewState getters, and user actions flow back up through the callbacks,
 * so none of these composables keep state of their own. Each selected-choice row disappears when
 * its button state is hidden, and when tapped it reports its OptionType.
 */
package evdetro

import app.addvehicle.AddVehicleViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.SPPrimaryCTA
import buttons.SPSecondaryCTA
import app.models.CommonButtonViewState
import ev.vehicles.EVOptionsViewState
import mappers.stringResIdFor
import textcomponents.StyledText
import theme.iconSize
import theme.itemSpacing
import theme.optionContentColor
import theme.optionText
import theme.screenPadding
import theme.sectionHeader

/**
 * Callbacks pass through untouched: make, model and version picks go to EVDetailsOptionsList, date
 * picks go to ModelDateOptionsList, and taps on an already chosen value go to
 * onSelectedOptionClicked.
 */
@Composable
internal
fun AddEVManuallyView(
    viewState: AddVehicleViewModel.ViewState,
    onMakeSelected: (EVOptionsViewState.Option) -> Unit,
    onModelSelected: (EVOptionsViewState.Option) -> Unit,
    onModelVersionSelected: (EVOptionsViewState.Option) -> Unit,
    onModelDateSelected: (EVOptionsViewState.Option) -> Unit,
    onSelectedOptionClicked: (EVOptionsViewState.OptionType) -> Unit,
    onAddVehicleButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)
    ) {
        // weight(1f) gives the options area all the height the button does not use, which keeps
        // the primary button pinned at the bottom of the padded column.
        OptionsSelectionView(
            viewState = viewState,
            onMakeSelected = onMakeSelected,
            onModelSelected = onModelSelected,
            onModelVersionSelected = onModelVersionSelected,
            onModelDateSelected = onModelDateSelected,
            onSelectedOptionClicked = onSelectedOptionClicked,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        // Both the title and the enabled flag come from getAddEvButtonState(), so the button can
        // only be pressed once the view state allows it.
        SPPrimaryCTA(
            viewState.getAddEvButtonState().buttonTitle,
            enabled = viewState.getAddEvButtonState().isEnabled(),
            onClick = onAddVehicleButtonClicked
        )
    }
}

@Composable
fun EVDetailsSectionHeader(title: String, modifier: Modifier = Modifier) {
    StyledText(
        title,
        modifier = modifier,
        style = TextStyle.sectionHeader
    )
}

@Composable
private fun OptionsSelectionView(
    viewState: AddVehicleViewModel.ViewState,
    onMakeSelected: (EVOptionsViewState.Option) -> Unit,
    onModelSelected: (EVOptionsViewState.Option) -> Unit,
    onModelVersionSelected: (EVOptionsViewState.Option) -> Unit,
    onModelDateSelected: (EVOptionsViewState.Option) -> Unit,
    onSelectedOptionClicked: (EVOptionsViewState.OptionType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)
    ) {
        // The four rows are composed in a fixed order of make, model, version and date, so chosen
        // values stack in that order; each row passes its own OptionType so a tap tells the caller
        // which choice to reopen.
        SelectedOptionsViews(
            viewState.getMakeButtonState(),
            onSelectedOptionClicked,
            EVOptionsViewState.OptionType.MAKE
        )
        SelectedOptionsViews(
            viewState.getModelButtonState(),
            onSelectedOptionClicked,
            EVOptionsViewState.OptionType.MODEL
        )
        SelectedOptionsViews(
            viewState.getModelVersionButtonState(),
            onSelectedOptionClicked,
            EVOptionsViewState.OptionType.MODEL_VERSION
        )
        SelectedOptionsViews(
            viewState.getModelDateButtonState(),
            onSelectedOptionClicked,
            EVOptionsViewState.OptionType.MODEL_DATE
        )
        // Both lists are composed on every pass; what they show depends entirely on the states
        // handed in, which this function does not inspect.
        EVDetailsOptionsList(
            options = viewState.getEvOptionsState(),
            onMakeSelected = onMakeSelected,
            onModelSelected = onModelSelected,
            onModelVersionSelected = onModelVersionSelected
        )
        ModelDateOptionsList(
            options = viewState.getModelDateOptionsState(),
            onModelDateSelected = onModelDateSelected
        )
    }
}

@Composable
private fun ColumnScope.SelectedOptionsViews(
    button: CommonButtonViewState,
    onSelectedOptionClicked: (EVOptionsViewState.OptionType) -> Unit,
    type: EVOptionsViewState.OptionType
) {
    // Returning early emits nothing for a hidden choice, not even its header, so the parent's
    // spacedBy gap is not spent on an empty slot.
    if (button.isHidden()) return
    // One flag controls both clickability and the edit icon, so a disabled row shows its title
    // without the icon and ignores taps.
    val isEnabled = with(button) { isEnabled() }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The option type's labelKey is mapped to a string resource id and then resolved, so the
        // header text follows the app's localized strings.
        EVDetailsSectionHeader(stringResource(stringResIdFor(type.labelKey)))
        SPSecondaryCTA(
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = button.buttonTitle,
                        color = Color.optionContentColor,
                        style = TextStyle.optionText
                    )
                    // The edit icon is only shown while the option can still be changed
                    if (button.isEnabled()) {
                        Icon(
                            imageVector = Icons.Filled.Edit,
                            contentDescription = null,
                            modifier = Modifier
                                .size(Dp.iconSize)
                                .testTag("editIcon"),
                            tint = Color.optionContentColor
                        )
                    }
                }
            },
            enabled = isEnabled,
            onClick = { onSelectedOptionClicked(type) }
        )
    }
}
