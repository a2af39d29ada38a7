/*
 * Shows the detail screen for one charge point of the loaded location inside a back-navigation
 * scaffold, and opens a thanks bottom sheet once an issue report completes. The destination finds
 * the charge point in the view state by its pk and passes the location flags and callbacks to the
 * detail view. It keeps two remembered flags of its own. A confirmed report goes out through
 * verifyIssueReport, and only that call's completion callback marks the report submitted and opens
 * the sheet. The sheet itself shows a fixed image, title, body and close button.
 */
package app.charger.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources2.ResourceIds
import app.resources2.Drawables
import app.spark.buttons.SparkCtaButtons
import app.ui.components.ElectroModalBottomSheet
import app.torsavik.SimpleSheetBackNavigationScaffold
import pelvanex.detail.ChargerDetailViewModel
import app.charging6.CommunityIssueReport
import theme.bodyStyle
import theme.contentPadding
import theme.itemSpacing
import theme.sectionSpacing
import theme.sheetBackground
import theme.textPrimary
import theme.titleStyle

@Composable
public fun ChargePointDetailDestination(
    viewState: ChargerDetailViewModel.ViewState,
    pk: Int,
    startCharge: (Int) -> Unit,
    verifyIssueReport: (
        requiresVerification: Boolean,
        issueReport: CommunityIssueReport,
        completion: () -> Unit,
    ) -> Unit,
    goBack: () -> Unit,
    presentMinevoInstructions: () -> Unit,
    presentPricingExplainer: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val labels = viewState.labels
    // If the view state has no location info yet, the composable returns before emitting anything,
    // not even the scaffold.
    val locationInfo = viewState.locationInfo ?: return
    // Picks the first charge point whose pk equals the argument. A null list or no match also
    // returns with nothing drawn: pk 7 against charge points 3 and 5 shows an empty destination.
    val cpInfo = locationInfo.chargePoints?.firstOrNull { it.pk == pk } ?: return
    // The flag is held in composition memory rather than read from the view state. It survives
    // recomposition but starts again at false whenever this destination re-enters composition.
    var isSubmitted by remember { mutableStateOf(false) }

    var isPresentingThanks by remember { mutableStateOf(false) }

    // With partial expansion skipped, the thanks sheet opens straight to full height with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    SimpleSheetBackNavigationScaffold(
        goBack = goBack,
        modifier = modifier,
    ) { padding ->
        Box(
            Modifier.padding(top = padding.calculateTopPadding())
        ) {
            chargePointDetailView(
                cpInfo,
                locationInfo.isEjnLocation,
                isPlungePriceOnly = locationInfo.isPlungePriceOnly,
                isMinevo = locationInfo.isMinevo,
                isUserAuthed = viewState.isUserAuthed,
                isSubmitted = isSubmitted,
                isInteractionEnabled = !viewState.isInteractionDisabled,
                onConfirm = { requiresVerification, issueReport ->
                    verifyIssueReport(requiresVerification, issueReport) {
                        // Both flags change only when the caller invokes the completion. If it
                        // never does, the view stays unsubmitted and no sheet appears.
                        isSubmitted = true
                        isPresentingThanks = true
                    }
                },
                startCharge = { startCharge(pk) },
                presentPricingExplainer = presentPricingExplainer,
                presentMinevoInstructions = presentMinevoInstructions,
                labels = labels,
            )

            // Dismissing the sheet and tapping its close button both clear only this flag.
            // isSubmitted stays true, so the detail view keeps its submitted state after the sheet
            // closes.
            if (isPresentingThanks) {
                ElectroModalBottomSheet(
                    onDismiss = {
                        isPresentingThanks = false
                    },
                    sheetState = sheetState,
                    containerColor = Color.sheetBackground,
                ) {
                    IssueVerificationThanksContent(
                        goBack = {
                            isPresentingThanks = false
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun IssueVerificationThanksContent(
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier.padding(Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing),
    ) {
        // Only the image and texts scroll. The close button sits outside this column, so it stays
        // in place below them.
        Column(
            Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drawn at half the available width and centered by the parent column. A null
            // contentDescription leaves the image out of accessibility announcements.
            Image(
                painter = painterResource(Drawables.issue_verification_thanks),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.5f),
            )
            Column(
                Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(ResourceIds.issue_verification_thanks_title),
                    color = Color.textPrimary,
                    textAlign = TextAlign.Center,
                    style = TextStyle.titleStyle,
                )
                Text(
                    text = stringResource(ResourceIds.issue_verification_thanks_body),
                    color = Color.textPrimary,
                    textAlign = TextAlign.Center,
                    style = TextStyle.bodyStyle,
                )
            }
        }

        // Here goBack only hides the sheet. It does not leave the charge point destination.
        SparkCtaButtons(title = stringResource(ResourceIds.issue_verification_thanks_close), onClick = goBack)
    }
}
