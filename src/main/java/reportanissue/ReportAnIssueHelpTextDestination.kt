/*
 * Shows the help text for reporting an issue, with a scrolling body and a dismiss button.
 * showHelpTextDestination passes the view model to ObserveLifecycle and collects its state. It
 * gives the screen and toolbar state to JuicyScreenScaffold, with back routed to navigateBack. It
 * passes the body, the button label and dismissFlow to the stateless showHelpTextView.
 * navigateToHelpText is how other screens open this destination.
 */
package reportanissue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import app.analytics2.Destination.ReportAnIssueHelpText
import app.issuereport.IssueHelpViewModel
import app.screen.ObserveLifecycle
import app.screen.JuicyScreenScaffold
import app.spark.buttons.SPCTA
import theme.bodyText
import theme.contentSpacing
import theme.screenPadding

@Composable
fun showHelpTextDestination(
    viewModel: IssueHelpViewModel,
    navigateBack: () -> Unit,
    dismissFlow: () -> Unit,
    modifier: Modifier = Modifier
){
    ObserveLifecycle(viewModel)

    // collectAsState needs a starting value, so initialState is shown until stateFlow emits;
    // reading .value here makes this composable recompose with each new state.
    val viewState = viewModel.stateFlow.collectAsState(
        viewModel.initialState
    ).value

    JuicyScreenScaffold(
        screenState = viewState.screenState,
        toolbarState = viewState.toolbarState,
        onBack = navigateBack
    ) {
        // The caller's modifier goes to the inner view, not the scaffold; the toolbar back calls
        // navigateBack while the button calls dismissFlow, so the two exits can lead to different
        // places.
        showHelpTextView(viewState.body, viewState.dismissButtonText, modifier, dismissFlow)
    }
}

@Composable
fun showHelpTextView(
    body: String,
    dismissButtonText: String,
    modifier: Modifier = Modifier,
    onDonePressed: () -> Unit
) {
    // Only bottom padding is applied here; the inner column's weight(1f) takes whatever height the
    // button leaves, so a long body scrolls instead of pushing the button off screen.
    Column(
        modifier
            .fillMaxSize()
            .padding(bottom = Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The body scrolls while the button stays below it
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                body,
                textAlign = TextAlign.Start,
                style = TextStyle.bodyText,
            )
        }

        SPCTA(
            title = dismissButtonText,
            onClick = onDonePressed
        )
    }
}

fun NavController.navigateToHelpText(){
    // Pushes the ReportAnIssueHelpText route with default navigation options, so each call adds a
    // new back stack entry.
    navigate(ReportAnIssueHelpText.route)
}
