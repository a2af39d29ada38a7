/*
 * Lays out the create-password form as a stateless view: every value shown comes from the passed
 * CreatePasswordViewState, and every input leaves through the two callbacks. Typed text and
 * autofilled text both reach onPasswordTyped, so the view model receives a single stream of
 * password changes. The error caption is shown only when the entry's error text is non-blank. The
 * continue button's label, enabled flag and loading flag are read straight from state.
 */
package signup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.login.ui.PasswordTextField
import app.ui.autofill.autofill
import app.ui.components.PrimaryButton
import app.account.CreatePasswordViewModel
import app.R
import theme.caption
import theme.defaultPadding
import theme.defaultSpacing
import theme.error
import theme.heading

@Composable
fun CreatePasswordView(
      viewState: CreatePasswordViewModel.CreatePasswordViewState,
      onPasswordTyped: (String) -> Unit,
      onContinueClicked: () -> Unit,
      modifier: Modifier = Modifier
) {
      val focusManager = LocalFocusManager.current
      val contentInputs = listOf(AutofillType.Password)
      // Registers the field with autofill as a password target; onFill forwards the filled value
      // through the same callback as typing, so a filled password and a typed one are handled
      // alike.
      val textInputConfiguration = AutofillNode(
        autofillTypes = contentInputs,
        onFill = { processedInputs ->
              onPasswordTyped(processedInputs)
        }
      )

      // Modifier order matters here: scrolling is applied outside the padding, so the padding
      // scrolls with the content, and imePadding is innermost to keep the content above the soft
      // keyboard.
      Column(
        modifier = modifier
          .fillMaxSize()
          .verticalScroll(rememberScrollState())
          .padding(Dp.defaultPadding)
          .imePadding(),
        verticalArrangement = Arrangement.spacedBy(Dp.defaultSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
            HeaderView(headerText = viewState.descriptionText)

            // The displayed text always comes from viewState, so a keystroke appears only after
            // the view model's updated state recomposes this view.
            PasswordTextField(
              value = viewState.passwordEntryViewState.text,
              modifier = Modifier
                .autofill(textInputConfiguration)
                .fillMaxWidth(),
              keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
              }),
              label = viewState.passwordEntryViewState.hint,
              onValueChange = onPasswordTyped
            )

            // isNotBlank treats empty and whitespace-only text as no error, so a value of " "
            // shows nothing and state can clear the message with an empty string.
            if (viewState.passwordEntryViewState.errorText.isNotBlank()) {
                  Text(
                    text = viewState.passwordEntryViewState.errorText,
                    modifier = Modifier
                      .fillMaxWidth()
                      .padding(Dp.defaultPadding),
                    color = Color.error,
                    style = TextStyle.caption
                  )
            }

            // pushes the continue button to the bottom
            Spacer(modifier = Modifier.weight(1f))

            // Enabled and loading are separate flags in state, and this view does not derive one
            // from the other.
            PrimaryButton(
              text = viewState.continueButtonViewState.buttonText,
              enabled = viewState.continueButtonViewState.enabled,
              isLoading = viewState.continueButtonViewState.loading,
              onClick = onContinueClicked
            )
      }
}

@Composable
private fun HeaderView(
      headerText: String,
      modifier: Modifier = Modifier
) {
      Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dp.defaultSpacing)
      ) {
            Text(
              text = headerText,
              style = TextStyle.heading
            )
            // A null content description marks the image as decorative for accessibility;
            // fillMaxWidth(0.5f) with FillWidth scales it to half the column width while keeping
            // its aspect ratio.
            Image(
              painter = painterResource(R.drawable.password_header),
              contentDescription = null,
              modifier = Modifier
                .fillMaxWidth(0.5f)
                .align(Alignment.CenterHorizontally),
              contentScale = ContentScale.FillWidth
            )
      }
}
