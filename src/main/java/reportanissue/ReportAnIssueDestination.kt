/*
 * Renders the screen where a user picks which kind of issue to report. The destination composable
 * reads state from two view models and passes plain values to a stateless view. That view shows an
 * optional alert, then one full-width button per report type, then a separate secondary button for
 * the "other" option. A tap on any button sends the chosen ReportType back up. The destination
 * first reports the choice to the report view model, then asks that view model to navigate onward.
 * A NavController extension opens this screen by its route.
 */
package reportanissue

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.analytics2.Destination
import app.common.extensions.applyDefaultStyle
import theme.optionLabel
import theme.optionText
import app.issuereport.ReportTypeOption
import app.issuereport.ReportTypeViewModel
import app.issuereport.UserReportedIssuesViewModel
import app.screen.ObserveLifecycles
import app.screen.JuicyScreenScaffold
import app.slider.spAlertCapsule
import theme.ThemeColors
import androidx.compose.material.icons.Icons
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.material.icons.filled.Info
import reportissue.ReportType

@Composable
fun ReportAnIssueDestination(
    reportAnIssueViewModel: ReportTypeViewModel,
    userReportedIssuesViewModel: UserReportedIssuesViewModel,
    modifier: Modifier = Modifier,
    navigateToStep: (ReportType) -> Unit,
) {
    ObserveLifecycles(reportAnIssueViewModel, userReportedIssuesViewModel)

    // Passing initialState means the first frame already has a value before the flow emits.
    // Reading .value here means each new emission triggers a recomposition with the latest state.
    val state = reportAnIssueViewModel.stateFlow.collectAsState(initial = reportAnIssueViewModel.initialState).value

    // From this second view model, only the nested existingIssueInfo text is used below.
    val userReportedIssuesViewState = userReportedIssuesViewModel.stateFlow.collectAsState(initial = userReportedIssuesViewModel.initialState).value

    JuicyScreenScaffold(
        screenState = state.screenState,
        toolbarState = state.toolbarState,
    ) {
        // optionStates is converted so it fits the view's ImmutableList parameter. The trailing
        // lambda handles taps from both the listed options and the other option.
        ReportAnIssueView(
            existingIssueInfo = userReportedIssuesViewState.userReportedIssuesViewState.existingIssueInfo,
            options = state.optionStates.toImmutableList(),
            otherOption = state.otherOption,
            modifier = modifier,
        ) { reportType ->
            reportAnIssueViewModel.onReportTypeSelected(reportType)
            // The selection is reported before navigation, and both calls get the same reportType.
            // navigateToStep is handed through so the view model can decide when to call it.
            reportAnIssueViewModel.navigateToNextStep(reportType, navigateToStep)
        }
    }
}

/**
 * Holds no state of its own: the alert text, options and click handling all come from the caller.
 */
@Composable
fun ReportAnIssueView(
    existingIssueInfo: String,
    options: ImmutableList<ReportTypeOption>,
    otherOption: ReportTypeOption,
    modifier: Modifier = Modifier,
    onReportTypeSelected: (ReportType) -> Unit,
) {
    ReportAnIssueOptionsLayout(
        content = {
            if (existingIssueInfo.isNotBlank()) {
                val alertColor = ThemeColors.alertColor()
                // The alert uses the theme's alert colour with the info icon.
                spAlertCapsule(
                    icon = Icons.Filled.Info,
                    text = existingIssueInfo,
                    color = alertColor
                )
            }

            options.forEach { option ->
                ReportAnIssueOptionItem(
                    content = {
                        Text(
                            text = option.title,
                            color = Color.optionText,
                            textAlign = TextAlign.Center,
                            style = TextStyle.optionLabel
                        )
                    },
                    onClick = { onReportTypeSelected(option.reportType) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            ReportAnIssueSecondaryOptionItem(
                content = {
                    Text(
                        text = otherOption.title,
                        color = Color.optionText,
                        textAlign = TextAlign.Center,
                        style = applyDefaultStyle(TextStyle.optionLabel)
                    )
                },
                onClick = { onReportTypeSelected(otherOption.reportType) },
                modifier = Modifier.fillMaxWidth(),
            )
        },
        modifier = modifier,
    )
}

/**
 * Opens the report-an-issue screen using the route defined on Destination.ReportAnIssue.
 */
fun NavController.navigateToReportAnIssue() {
    navigate(Destination.ReportAnIssue.route)
}
