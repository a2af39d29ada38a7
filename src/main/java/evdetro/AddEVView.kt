/*
 * Renders a scrollable, centred screen for adding a vehicle: a top spacer sized from the available
 * width, a header image, a title and, only when isElectric is true, a registration input with an
 * optional error caption below it. Typed text and the keyboard Done action are passed up through
 * the two callbacks. Apart from scroll position the composable keeps no state, so the registration
 * text and error message come entirely from addEVByRegViewState on each recomposition.
 */
package evdetro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drawables.R
import ev.vehicles.AddEVByRegistrationViewState
import ev.vehicles.AddEVViewState
import theme.body
import theme.caption
import theme.error
import theme.screenPadding
import theme.sectionSpacing

@Composable
fun AddEVView(
    viewState: AddEVViewState,
    isElectric: Boolean,
    addEVByRegViewState: AddEVByRegistrationViewState,
    onEVRegistrationTyped: (String) -> Unit,
    onSearchRegistrationClicked: () -> Unit,
    modifier: Modifier = Modifier,
    bottomSpacing: Dp = 0.dp
) {
    BoxWithConstraints(modifier = modifier) {
        // The top gap is a tenth of the width the parent allows, so 360.dp of width gives a 36.dp
        // spacer and the header sits lower on wider screens.
        val header = this.maxWidth * .1f
        // verticalScroll keeps every item reachable on short screens, and spacedBy puts
        // sectionSpacing between all children, the spacers included.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dp.screenPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(header))
            Image(
                painter = painterResource(R.drawable.add_ev_header),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            Text(
                text = viewState.title,
                style = TextStyle.body
            )
            if (isElectric) {
                // isError and the caption below both depend on errorText being non-empty, so the
                // field's error styling and the message always appear together.
                InputField(
                    text = addEVByRegViewState.registrationNumber,
                    modifier = Modifier.fillMaxWidth(),
                    isError = addEVByRegViewState.errorText.isNotEmpty(),
                    onValueChanged = onEVRegistrationTyped,
                    keyboardActions = KeyboardActions(onDone = { onSearchRegistrationClicked() })
                )
                if (addEVByRegViewState.errorText.isNotEmpty()) {
                    Text(
                        text = addEVByRegViewState.errorText,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.error,
                        textAlign = TextAlign.Center,
                        style = TextStyle.caption
                    )
                }
            }
            // Even when bottomSpacing keeps its 0.dp default, spacedBy still adds one
            // sectionSpacing gap before this spacer.
            Spacer(modifier = Modifier.height(bottomSpacing))
        }
    }
}
