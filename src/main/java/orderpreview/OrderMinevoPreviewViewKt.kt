/*
 * Lays out the order preview body as a scrolling column of read-only fields that show the address
 * from the address view model, each labelled with a hint string from the order view model.
 * Optional entries are skipped when their data is missing, so the column holds between three and
 * six fields.
 */
package orderpreview

import app.account.AddressSearchViewModel
import app.ixdano.MinevoViewModel
import theme.bodyStyle
import theme.headlineStyle
import theme.itemSpacing
import theme.screenPadding
import app.ui.components.JuicyTextField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Composable
fun OrderMinevoPreviewView(
    viewStates: MinevoViewModel.ViewState,
    addressViewStates: AddressSearchViewModel.ViewState,
    modifier: Modifier = Modifier,
) {
    // Insets for the navigation bar and keyboard keep the last fields reachable when the keyboard
    // is open, and scrolling covers addresses taller than the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dp.screenPadding)
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = viewStates.viewState.title, style = TextStyle.headlineStyle)

        // Skipped entirely when no country is picked or the picked country has no name.
        addressViewStates.addressCountryPickerViewState.country?.name?.let {
            PersonalInfoTextField(
                hint = viewStates.viewState.countryHint,
                text = it,
            )
        }

        PersonalInfoTextField(
            hint = viewStates.viewState.addressLineOneHint,
            text = addressViewStates.addressLineOneTextField.text,
        )

        // Shown only when the third address line holds non-whitespace text, so empty or blank
        // input adds no row.
        if (!addressViewStates.addressLineThreeTextField.text.isBlank()) {
            PersonalInfoTextField(
                hint = viewStates.viewState.addressLineTwoHint,
                text = addressViewStates.addressLineThreeTextField.text,
            )
        }

        PersonalInfoTextField(
            hint = viewStates.viewState.postcodeHint,
            text = addressViewStates.addressPostcodeTextField.text,
        )

        // Shown only when the apartment number is non-blank and not flagged as an error, so an
        // invalid entry is left out of the preview.
        if (!addressViewStates.addressAptNumberTextField.text.isBlank() && !addressViewStates.addressAptNumberTextField.isError) {
            PersonalInfoTextField(
                hint = viewStates.viewState.aptNumberHint,
                text = addressViewStates.addressAptNumberTextField.text,
            )
        }

        PersonalInfoTextField(
            hint = viewStates.viewState.cityHint,
            text = addressViewStates.addressCityTextField.text,
        )
    }
}

/**
 * Displays one address value as a disabled, multi-line text field, so the preview cannot be
 * edited.
 */
@Composable
fun PersonalInfoTextField(
    text: String,
    hint: String,
    modifier: Modifier = Modifier,
) {
    // The hint doubles as the field's accessibility description
    val customModifier = modifier
        .semantics {
            contentDescription = hint
        }
        .fillMaxWidth()

    // Edits are ignored twice over: the field is disabled and onValueChanged discards input.
    // Setting singleLine to false lets long values wrap.
    JuicyTextField(
        value = text,
        placeholder = hint,
        onValueChanged = {},
        modifier = customModifier,
        enabled = false,
        singleLine = false,
        textStyle = TextStyle.bodyStyle,
    )
}
