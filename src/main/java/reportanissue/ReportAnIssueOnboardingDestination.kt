/*
 * Shows the report-an-issue onboarding screen: an image, two messages, a "show again" style toggle
 * and a continue button. showOnboardingDestination passes the view model to ObserveLifecycle and
 * collects its state from initialState. It wires the view's toggle callback to setShowOnboarding.
 * The switch value lives only in local remembered state that starts at false. It reaches the view
 * model only when continue is pressed, which first reports the toggle and then calls dismiss, so
 * flipping the switch and leaving another way records nothing.
 */
package reportanissue

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.R
import app.issuereport.OnboardingViewModel
import app.screen.ObserveLifecycle
import app.slider.spSwitch
import app.spark.buttons.SPCTA
import theme.bodyText
import theme.contentSpacing
import theme.labelText
import theme.screenPadding

@Composable
fun showOnboardingDestination(
    viewModel: OnboardingViewModel,
    modifier: Modifier = Modifier,
    dismiss: () -> Unit
) {
    ObserveLifecycle(viewModel)
    // initialState is shown until stateFlow emits; reading .value recomposes this function on
    // every new ViewState.
    val viewState = viewModel.stateFlow.collectAsState(
        viewModel.initialState
    ).value

    // The view gets only ViewState and callbacks, never the view model, so the lambda is the one
    // path by which the toggle choice reaches setShowOnboarding.
    showOnboardingView(viewState, { viewModel.setShowOnboarding(it) }, dismiss, modifier)
}

@Composable
fun showOnboardingView(
    viewState: OnboardingViewModel.ViewState,
    onToggleShowAgain: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps the choice across recompositions but is reset whenever this view leaves
    // composition, and it is never seeded from viewState, so the switch always opens unchecked.
    var toggleCheckState by remember {
        mutableStateOf(false)
    }

    Column(
        modifier
            .fillMaxSize()
            .padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // weight(1f) gives the image all height the texts, row and button leave, ContentScale.Fit
        // shrinks it without cropping, and width is capped at 80 percent; a null
        // contentDescription makes it decorative for accessibility.
        Image(
            painter = painterResource(R.drawable.report_an_issue_onboarding),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .weight(1f),
            contentScale = ContentScale.Fit
        )

        Text(
            viewState.messageOne,
            textAlign = TextAlign.Center,
            style = TextStyle.bodyText,
        )
        Text(
            viewState.messageTwo,
            textAlign = TextAlign.Center,
            style = TextStyle.bodyText,
        )

        // Tapping anywhere on the row flips the switch
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { toggleCheckState = !toggleCheckState },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                viewState.toggleText,
                textAlign = TextAlign.Start,
                style = TextStyle.labelText,
            )

            // The row click and the switch both write toggleCheckState, so either way of toggling
            // keeps them in step; the test tag lets UI tests find the switch.
            spSwitch(
                checked = toggleCheckState,
                onCheckedChange = { toggleCheckState = it },
                modifier = Modifier.testTag("Report an issue switch test tag")
            )
        }

        // The toggle is sent before dismiss runs; for example, switching on and tapping continue
        // calls setShowOnboarding(true) and then dismiss().
        SPCTA(
            title = viewState.continueButtonText,
            onClick = {
                onToggleShowAgain(toggleCheckState)
                onDismiss()
            }
        )
    }
}
