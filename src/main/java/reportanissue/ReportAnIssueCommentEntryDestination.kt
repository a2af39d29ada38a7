/*
 * Builds a screen where the user types a free-text comment for an issue report and then submits
 * it. The destination composable ties the view model's lifecycle to the screen, collects its state
 * and wraps a stateless view in a scaffold that handles back navigation. The view keeps the text
 * field value locally, passes the text of each edit to the view model, and enables submit only
 * while the text is non-empty. Submitting calls onContinue with the step navigator.
 */
package reportanissue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.R
import app.analytics2.Destination
import app.issuereport.InstructionViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.spark.buttons.SPCTA
import app.ui.components.ElectroTextFieldDefaults
import theme.AppShapes
import theme.bodyPrimary
import theme.bodySecondary
import theme.contentPadding
import theme.inputBackground
import theme.itemSpacing

@Composable
fun ReportAnIssueCommentEntryDestination(
    viewModel: InstructionViewModel,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    navigateToStep: (String) -> Unit,
) {
    ObserveLifecycle(viewModel)
    // The first composition renders initialState until the flow emits, so the screen never waits
    // on the first emission.
    val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    JuicyScreenScaffold(
        viewState = state.screenState,
        toolbarViewState = state.toolbarState,
        onBack = navigateBack,
    ) {
        // The caller's modifier goes to the inner view, not the scaffold, so padding or tags
        // passed in apply to the scrolling column.
        ReportAnIssueCommentEntryView(
            state.instruction,
            state.tip,
            state.submitButtonText,
            onSubmitClicked = { viewModel.onContinue(navigateToStep) },
            modifier = modifier,
            onCommentChanged = viewModel::updateComment
        )
    }
}

@Composable
fun ReportAnIssueCommentEntryView(
    instruction: String,
    tip: String?,
    submitButtonText: String,
    onSubmitClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onCommentChanged: (String) -> Unit,
) {
    // The field starts empty on each new composition and is not seeded from the view model, so the
    // view model only learns the comment through later edits.
    var commentFieldValue by remember { mutableStateOf(TextFieldValue()) }
    // A floor only: with 160.dp the empty field still shows as a tall box, and it grows past that
    // as lines are added.
    val minHeight = 160.dp
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // When tip is null nothing is emitted, and spacedBy then puts no gap where the tip would
        // have been.
        tip?.let {
            Text(
                text = tip,
                textAlign = TextAlign.Start,
                style = TextStyle.bodySecondary
            )
        }

        Text(
            text = instruction,
            textAlign = TextAlign.Start,
            style = TextStyle.bodyPrimary
        )

        // The full TextFieldValue is stored so that cursor and selection survive recomposition.
        // Only the plain text is forwarded, after the local value is updated.
        TextField(
            value = commentFieldValue,
            onValueChange = {
                commentFieldValue = it
                onCommentChanged(commentFieldValue.text)
            },
            modifier = Modifier
                .testTag("InputReportAnIssueComment")
                .fillMaxWidth()
                .defaultMinSize(minHeight = minHeight),
            placeholder = { Text(text = stringResource(R.string.report_an_issue_comment_placeholder)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default
            ),
            shape = AppShapes.medium,
            colors = ElectroTextFieldDefaults.colors(containerColor = Color.inputBackground)
        )

        // The check uses the local text, so whitespace-only input such as " " still enables the
        // button.
        SPCTA(
            submitButtonText,
            isEnabled = commentFieldValue.text.isNotEmpty(),
            onClick = onSubmitClicked
        )
    }
}

// Navigates to the comment entry screen of the issue report flow.
fun NavController.applyDefaultOptions() {
    // Passes no NavOptions, so the route is pushed onto the back stack with default behavior.
    navigate(
        route = Destination.ReportAnIssueCommentEntry.route
    )
}
