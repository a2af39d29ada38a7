/*
 * Builds the report-an-issue nav graph and routes between its screens. Each screen reports a Step,
 * and the local navigateTo turns it into a navigation call on the shared controller or into
 * onClose. navigateBack pops the back stack and closes the flow when nothing is left to pop. The
 * type screen keeps an onboarding flag in saved state.
 */
package reportanissue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.analytics2.Destination
import app.issuereport.CategoryIssueViewModel
import app.issuereport.EvseOptionsViewModel
import app.issuereport.InstructionViewModel
import app.issuereport.ReportTypeViewModel
import org.koin.compose.koinInject
import reportissue.ReportIssueFlow.Step

/**
 * The report-an-issue flow on its own nav host, opened from a charging location for a signed-in driver: the report
 * type (after the onboarding while it is still to be shown), then each step the view models give, until the help text
 * or the submitted report ends it with [onClose]. Back from the first screen also ends it.
 */
@Composable
fun ReportAnIssueNavigator(
    navController: NavHostController,
    reportTypeViewModel: ReportTypeViewModel,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // As an expression body the when must cover every Step, so adding a step fails to compile
    // until it is mapped here.
    fun navigateTo(step: Step) = when (step) {
        Step.TYPE -> navController.navigateToReportAnIssue()
        Step.CATEGORY -> navController.configureDefaults()
        Step.EVSE -> navController.navigateToReportAnIssueEVSE()
        Step.COMMENT -> navController.applyDefaultOptions()
        Step.HELP_TEXT -> navController.navigateToHelpText()
        Step.SUBMIT -> navController.configureSubmitDestination()
        Step.CLOSE -> onClose()
    }
    // popBackStack returns false when there is no entry to pop, so back from the first screen
    // closes the flow.
    val navigateBack: () -> Unit = { if (!navController.popBackStack()) onClose() }

    NavHost(navController, startDestination = Destination.ReportAnIssue.route, modifier = modifier) {
        composable(Destination.ReportAnIssue.route) {
            // initialState is shown until the view model's flow first emits.
            val state by reportTypeViewModel.stateFlow.collectAsState(reportTypeViewModel.initialState)
            // rememberSaveable keeps the dismissal across a rotation, so the onboarding does not
            // come back.
            var onboardingDismissed by rememberSaveable { mutableStateOf(false) }
            if (state.onboardingRequired && !onboardingDismissed) {
                // Dismissing sets the flag, and recomposition then shows the type screen.
                showOnboardingDestination(koinInject()) { onboardingDismissed = true }
            } else {
                ReportAnIssueDestination(reportTypeViewModel, koinInject()) { type ->
                    reportTypeViewModel.navigateToNextStep(type) { step: Step -> navigateTo(step) }
                }
            }
        }
        composable(Destination.ReportAnIssueCategorySelect.route) {
            val viewModel = koinInject<CategoryIssueViewModel>()
            ReportAnIssueCategorySelectDestination(viewModel, navigateBack) { category ->
                viewModel.selectCategory(category) { step: Step -> navigateTo(step) }
            }
        }
        composable(Destination.ReportAnIssueEvseSelect.route) {
            ReportAnIssueEVSEDestination(koinInject<EvseOptionsViewModel>(), navigateBack) { navigateTo(it) }
        }
        composable(Destination.ReportAnIssueCommentEntry.route) {
            ReportAnIssueCommentEntryDestination(koinInject<InstructionViewModel>(), navigateBack) {
                // The step comes back as its name; Step.valueOf throws IllegalArgumentException
                // for a name that is not a Step.
                navigateTo(Step.valueOf(it))
            }
        }
        composable(Destination.ReportAnIssueHelpText.route) {
            // The help text gets both back and onClose, so it can end the flow.
            showHelpTextDestination(koinInject(), navigateBack, onClose)
        }
        composable(Destination.ReportAnIssueSubmit.route) {
            ReportAnIssueSubmitDestination(koinInject(), navigateBack) { onClose() }
        }
    }
}
