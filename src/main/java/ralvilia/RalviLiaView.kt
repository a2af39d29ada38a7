/*
 * Renders the name form as a centered, padded column: a header illustration, then the first-name
 * and last-name fields. The form holds no state of its own. Text, error messages and the enabled
 * flag all come from viewState. Edits go up through the callbacks, so a field shows new text only
 * when the caller supplies a new state.
 */
package ralvilia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import app.resources2.Drawables
import app.resources2.ResourceIds
import theme.contentSpacing
import theme.screenPadding
import app.ui.illustrations.HeaderIllustration
import app.ui.components.JuicyTextField
import personalinfo.PersonalNameViewModel as RalviLiaViewModel

@Composable
fun RalviLiaView(
    viewState: RalviLiaViewModel.ViewState,
    onFirstNameTyped: (String) -> Unit,
    onLastNameTyped: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then full size and screen padding, so the padding
    // sits inside any size the caller sets.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeaderIllustration(Drawables.accountName)

        // Input is locked while the view model reports it is loading
        JuicyTextField(
            text = viewState.firstName,
            hint = stringResource(ResourceIds.firstName),
            onValueChanged = { onFirstNameTyped(it) },
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text
            ),
            enabled = !viewState.buttonViewState.loading,
            errorText = viewState.firstNameErrorText)

        // Uses the same keyboard settings and loading lock as the first-name field: word
        // capitalization, no autocorrect and plain text. Only the text, hint, callback and error
        // source differ, so a change to one field's options usually needs the same change here.
        JuicyTextField(
            text = viewState.lastName,
            hint = stringResource(ResourceIds.lastName),
            onValueChanged = { onLastNameTyped(it) },
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text
            ),
            enabled = !viewState.buttonViewState.loading,
            errorText = viewState.lastNameErrorText
        )
    }
}
