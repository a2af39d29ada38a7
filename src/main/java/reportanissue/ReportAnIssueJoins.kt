package reportanissue

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.charging6.Socket
import app.charging6.SocketType
import app.common.extensions.applyDefaultStyle
import app.issuereport.CategoryIssueViewModel
import app.issuereport.EVSEOptionViewState
import app.issuereport.EvseOptionsViewModel
import app.issuereport.InstructionViewModel
import app.issuereport.ReportTypeViewModel
import app.issuereport.SubmitIssueReportViewModel
import kotlinx.coroutines.flow.Flow
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold
import app.slider.spAlertCapsule
import app.util2.toLabelRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import reportissue.ReportCategory
import reportissue.ReportType
import theme.ThemeColors

// The report-an-issue screens' names and call forms for what the build holds under others.

// The type and category screens hand the picked type or category on; their navigator asks the view model for the
// step it leads to (ReportAnIssueNavigator).
fun ReportTypeViewModel.navigateToNextStep(reportType: ReportType, navigateToStep: (ReportType) -> Unit) =
    navigateToStep(reportType)

fun CategoryIssueViewModel.selectCategory(category: ReportCategory, navigateToStep: (ReportCategory) -> Unit) =
    navigateToStep(category)

/** The comment screen's next step, handed on by its name. */
fun InstructionViewModel.onContinue(navigateToStep: (String) -> Unit) = onContinue { step -> navigateToStep(step.name) }

fun InstructionViewModel.updateComment(comment: String) = submitDescription(comment)

fun EvseOptionsViewModel.selectOption(option: EVSEOptionViewState) = toggleOption(option)

val EvseOptionsViewModel.ViewState.submitEnabled: Boolean get() = submitButtonActive

val EVSEOptionViewState.selected: Boolean get() = isSelected

/** The alert colour of the existing-issue capsule. */
fun ThemeColors.alertColor() = warning

/** The secondary option's label style, in the function form. */
fun applyDefaultStyle(style: TextStyle) = style.applyDefaultStyle()

fun toLabelRes(socketType: SocketType) = socketType.toLabelRes()

/** An alert capsule that only shows its icon and text. */
@Composable
fun spAlertCapsule(icon: ImageVector, text: String, color: Color) =
    spAlertCapsule(leadingIcon = icon, label = text, color = color)

// The option list under the names the screens use, and with its content last.
@Composable
fun ReportAnIssueOptionsLayout(content: @Composable () -> Unit, modifier: Modifier = Modifier) =
    ReportAnIssueOptionList(content, modifier)

@Composable
fun ReportAnIssueContent(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    ReportAnIssueOptionList(content, modifier)

@Composable
fun ReportAnIssueOptionList(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    ReportAnIssueOptionList(content, modifier)

@Composable
fun ReportAnIssueOptionItem(content: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier) =
    ReportAnIssueOptionItem(label = content, onClick = onClick, modifier = modifier)

@Composable
fun ReportAnIssueSecondaryOptionItem(content: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier) =
    ReportAnIssueSecondaryOptionItem(label = content, onClick = onClick, modifier = modifier)

/** A tappable card around an EVSE option. */
@Composable
fun ReportAnIssueCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    content: @Composable () -> Unit,
) = Card(onClick = onClick, modifier = modifier, colors = colors) { content() }

/** An EVSE option whose sockets come untyped: only the sockets among them are shown. */
@JvmName("ReportAnIssueEVSEOptionItemOfAny")
@Composable
fun ReportAnIssueEVSEOptionItem(
    title: String,
    selected: Boolean,
    sockets: ImmutableList<*>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = ReportAnIssueEVSEOptionItem(title, selected, sockets.filterIsInstance<Socket>().toImmutableList(), modifier, onClick)

@Composable
fun reportAnIssueEVSEView(
    state: EvseOptionsViewModel.ViewState,
    onItemSelected: (EVSEOptionViewState) -> Unit,
    onSelectAll: () -> Unit,
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit,
) = ReportAnIssueEVSEView(state, onItemSelected, onSelectAll, modifier, onSubmit)

// The scaffold as each step's screen calls it: its toolbar's back goes back. The parameters' order only keeps the
// forms apart.
@Composable
fun JuicyScreenScaffold(viewState: CommonViewState, toolbarState: CommonToolbarViewState, navigateBack: () -> Unit, content: @Composable () -> Unit) =
    stepScaffold(viewState, toolbarState, navigateBack, content)

@Composable
fun JuicyScreenScaffold(toolbarViewState: CommonToolbarViewState, viewState: CommonViewState, onBack: () -> Unit, content: @Composable () -> Unit) =
    stepScaffold(viewState, toolbarViewState, onBack, content)

@Composable
fun JuicyScreenScaffold(navigateBack: () -> Unit, screenState: CommonViewState, toolbarState: CommonToolbarViewState, content: @Composable () -> Unit) =
    stepScaffold(screenState, toolbarState, navigateBack, content)

@Composable
fun JuicyScreenScaffold(toolbarState: CommonToolbarViewState, onBack: () -> Unit, screenState: CommonViewState, content: @Composable () -> Unit) =
    stepScaffold(screenState, toolbarState, onBack, content)

@Composable
private fun stepScaffold(screenState: CommonViewState, toolbarState: CommonToolbarViewState, back: () -> Unit, content: @Composable () -> Unit) =
    JuicyScreenScaffold(screenState = screenState, toolbarState = toolbarState, onToolbarLeadingClick = back, content = content)

/**
 * The submit screen's scaffold: the system back and the toolbar's back go back, as does the error's button (the view
 * model labels it Back); closing, and the success view's button, end the flow.
 */
@Composable
fun JuicyScreenScaffold(
    screenState: CommonViewState,
    modifier: Modifier,
    toolbarState: CommonToolbarViewState,
    onBackPressed: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    BackHandler(onBack = onBackPressed)
    JuicyScreenScaffold(
        screenState = screenState,
        modifier = modifier,
        toolbarState = toolbarState,
        onToolbarLeadingClick = onBack,
        onToolbarTrailingClick = onClose,
        onRetryClick = onBack,
        onAction = onClose,
    )
}

/** The submit screen reads the view model's state by this name. */
val SubmitIssueReportViewModel.state: Flow<SubmitIssueReportViewModel.ViewState> get() = stateFlow
