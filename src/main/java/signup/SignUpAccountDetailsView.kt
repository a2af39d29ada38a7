/*
 * Renders the sign-up step where the user enters a first and last name and then continues. State
 * flows one way: the caller passes in a ViewState, and every keystroke or autofill result goes
 * back out through onFirstNameTyped or onLastNameTyped. The fields therefore show only what the
 * caller's state holds. The private NameTextField wraps JuicyTextField so both name fields share
 * the same text, hint, error and test-tag setup.
 */
package signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import app.models.CommonInputViewState
import app.resources2.ResourceIds
import app.spark.buttons.SPCTA
import theme.contentPadding
import theme.contentSpacing
import theme.heading
import app.ui.autofill.autofill
import app.ui.components.JuicyTextField
import signup.accountdetails.SignUpAccountDetailsViewModel

/**
 * Takes the text, hint and error from one CommonInputViewState, so showing a validation error only
 * needs a change to that state.
 */
@Composable private fun NameTextField(
  state: CommonInputViewState,
  onValueChange: (String) -> Unit,
  keyboardOptions: KeyboardOptions,
  modifier: Modifier = Modifier,
) {
  // The test tag is the hint string itself, so tests find each field by its visible hint.
  JuicyTextField(
    text = state.text,
    hint = state.hint,
    onValueChanged = onValueChange,
    modifier = modifier.testTag(state.hint)
      .fillMaxWidth(),
    keyboardOptions = keyboardOptions,
    errorText = state.errorText,
  )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable fun SignUpAccountDetailsView(
  viewState: SignUpAccountDetailsViewModel.ViewState,
  onContinueButtonTapped: () -> Unit,
  onFirstNameTyped: (String) -> Unit,
  onLastNameTyped: (String) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Lets the system autofill service fill in the name fields.
  val firstNameAutofillNode = AutofillNode(
    autofillTypes = listOf(AutofillType.PersonFirstName),
    onFill = onFirstNameTyped,
  )
  val lastNameAutofillNode = AutofillNode(
    autofillTypes = listOf(AutofillType.PersonLastName),
    onFill = onLastNameTyped,
  )

  Column(
    modifier = modifier.padding(Dp.contentPadding),
    verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = stringResource(ResourceIds.signUpAccountDetailsTitle),
      style = TextStyle.heading,
    )
    // ImeAction.Next moves focus on to the last-name field; Words capitalization starts each name
    // part with a capital letter.
    NameTextField(
      state = viewState.firstNameViewState,
      onValueChange = onFirstNameTyped,
      keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Next,
      ),
      modifier = Modifier.autofill(firstNameAutofillNode),
    )
    // ImeAction.Done closes the keyboard, because this is the last input on the screen.
    NameTextField(
      state = viewState.lastNameViewState,
      onValueChange = onLastNameTyped,
      keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Done,
      ),
      modifier = Modifier.autofill(lastNameAutofillNode),
    )
    // The weighted spacer takes all leftover height in the Column, which pushes the button to the
    // bottom of the screen.
    Spacer(modifier = Modifier.weight(1f))
    // Whether the button is enabled comes only from the view state, so the caller decides when
    // both names are valid enough to continue.
    SPCTA(
      viewState.confirmButtonState.buttonText,
      isEnabled = viewState.confirmButtonState.enabled,
      onClick = onContinueButtonTapped,
    )
  }
}
