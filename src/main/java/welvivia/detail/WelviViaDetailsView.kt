/*
 * Renders the scrollable detail screen for one charging session from a single
 * WelviViaDetailsViewState. The public composable splits that state into four sub-states and lays
 * them out top to bottom: operator logo, session info, cost breakdown, address with static map, a
 * PDF download button and a help link. Every label/icon/value row goes through DetailItem, so all
 * rows share one colour scheme. Nothing is remembered except scroll position; each recomposition
 * rebuilds the screen from the state, and user actions are only forwarded through the two hoisted
 * callbacks.
 */
package welvivia.detail

import app.welvivia.ChargeHistoryDetailViewState
import app.welvivia.WelviViaDetailsViewState
import app.welvivia.WelviViaMapViewState as MapViewState
import app.resources2.Drawables
import app.resources2.ResourceIds
import app.spark.buttons.SPCTA
import app.spark.buttons.SPLinkButton as spTextLink
import app.torsavik.GroupedContentBox
import app.torsavik.TitledGroupedContentColumn
import app.meldavan.ui.OperatorLogo
import calridor.LabelledIconRowText
import theme.body
import theme.bodyEmphasized
import theme.itemSpacing
import theme.primaryContent
import theme.screenPadding
import theme.secondaryContent
import androidx.compose.material.icons.filled.Power
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Timer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text

/**
 * Download enablement comes in separately from the view state, so the caller can disable the
 * button without changing the state; the caller's modifier is applied before scrolling and
 * padding.
 */
@Composable
fun WelviViaDetailsView(
    welviViaDetailsViewState: WelviViaDetailsViewState,
    isDownloadEnabled: Boolean,
    onDownloadPDFClicked: (String) -> Unit,
    onSessionHelpClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Detail fields feed the logo and all three sections; the other three sub-states each feed
    // exactly one element below.
    val detailsState = welviViaDetailsViewState.detailsViewState
    val mapViewState = welviViaDetailsViewState.mapViewState
    val pdfButtonViewState = welviViaDetailsViewState.pdfButtonViewState
    val infoItemViewState = welviViaDetailsViewState.infoItemViewState

    // Because padding comes after verticalScroll, it is applied to the scrolled content, so the
    // screen padding scrolls along with the items.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Operator logo, pushed to the start of the row
        Row(verticalAlignment = Alignment.CenterVertically) {
            OperatorLogo(detailsState.operatorLogoUrl, detailsState.operatorName)

            Spacer(modifier = Modifier.weight(1f))
        }

        SessionInfoSection(detailsState)

        CostSection(detailsState)

        LocationSection(detailsState, mapViewState)

        // The lambda reads pdfUrl when clicked and passes it to the caller; this composable does
        // no downloading itself.
        SPCTA(
            title = pdfButtonViewState.buttonText,
            isEnabled = isDownloadEnabled,
            onClick = {
                onDownloadPDFClicked(pdfButtonViewState.pdfUrl)
            }
        )

        // The help link forwards the callback unchanged and passes no session data.
        spTextLink(
            text = infoItemViewState.text,
            onClick = onSessionHelpClicked
        )
    }
}

@Composable
private fun Address(state: ChargeHistoryDetailViewState, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // Only the name line is skipped when its string is empty; address, city and postCode are
        // always emitted, even when empty.
        if (state.name.isNotEmpty()) {
            Text(
                text = state.name,
                style = TextStyle.body
            )
        }
        Text(
            text = state.address,
            style = TextStyle.body
        )
        Text(
            text = state.city,
            style = TextStyle.body
        )
        Text(
            text = state.postCode,
            style = TextStyle.body
        )
    }
}

/**
 * Each cost row is shown only when its nullable field is non-null, so with only priceKWH and
 * connectionFee set the section shows two rows plus the total. totalCost is not nullable and
 * always appears last.
 */
@Composable
private fun CostSection(state: ChargeHistoryDetailViewState) {
    TitledGroupedContentColumn(
        Modifier,
        true,
        title = stringResource(ResourceIds.costTitle)
    ) {
        state.priceKWH?.let {
            DetailItem(
                label = stringResource(ResourceIds.energyLabel),
                icon = Icons.Filled.Bolt,
                value = it
            )
        }
        state.totalDiscount?.let {
            DetailItem(
                label = stringResource(ResourceIds.timeLabel),
                icon = Icons.Filled.Timer,
                value = it
            )
        }
        state.totalIdleTimeCost?.let {
            DetailItem(
                label = stringResource(ResourceIds.idleTimeLabel),
                icon = Icons.Filled.Timer,
                value = it
            )
        }
        state.connectionFee?.let {
            DetailItem(
                label = stringResource(ResourceIds.connectionFeeLabel),
                icon = Icons.Filled.Power,
                value = it
            )
        }
        // This row's icon is loaded from a drawable vector resource, not from the Material Icons
        // set.
        state.totalEnergyConsumptionCost?.let {
            DetailItem(
                    label = stringResource(ResourceIds.energyConsumptionCostLabel),
                    icon = ImageVector.vectorResource(Drawables.energyConsumptionCostIcon),
                    value = it
                )
        }
        // fillMaxWidth gives the text the full column width, which TextAlign.End needs to place
        // the total at the trailing edge.
        Text(
            text = state.totalCost,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle.bodyEmphasized,
            textAlign = TextAlign.End
        )
    }
}

/**
 * The icon and value always use the primary content colour and the label the secondary one;
 * callers choose only text and icon.
 */
@Composable
private fun DetailItem(label: String, icon: ImageVector, value: String) {
    LabelledIconRowText(
        label = label,
        text = value,
        icon = icon,
        iconTint = Color.primaryContent,
        labelColor = Color.secondaryContent,
        textColor = Color.primaryContent
    )
}

/**
 * Combines text from the detail state with the map URL from the separate map state, with the
 * address above the map.
 */
@Composable
private fun LocationSection(state: ChargeHistoryDetailViewState, mapViewState: MapViewState) {
    GroupedContentBox {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            Address(state)
            // The map fills the width at a fixed 180dp height, so its box does not grow or shrink
            // with the image.
            StaticEvteRelMap(
                centeredMapURL = mapViewState.staticMapUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
            )
        }
    }
}

/**
 * Unlike the cost rows, these four rows are not null-guarded and are always rendered.
 */
@Composable
private fun SessionInfoSection(state: ChargeHistoryDetailViewState) {
    TitledGroupedContentColumn(
        Modifier,
        true,
        title = stringResource(ResourceIds.sessionInfoTitle)
    ) {
        DetailItem(
            label = stringResource(ResourceIds.dateLabel),
            icon = Icons.Filled.CalendarToday,
            value = state.date
        )
        // The time range is built by joining the two fields with a dash, so a start of 10:00 and
        // an end of 11:30 shows as "10:00 - 11:30".
        DetailItem(
            label = stringResource(ResourceIds.timeLabel),
            icon = Icons.Filled.AccessTime,
            value = "${state.startDate} - ${state.endDate}"
        )
        // Energy is formatted through a string resource format that takes totalEnergyConsumption
        // as its argument, so the unit text comes from resources.
        DetailItem(
            label = stringResource(ResourceIds.energyLabel),
            icon = Icons.Filled.Bolt,
            value = stringResource(ResourceIds.energyValueFormat, state.totalEnergyConsumption)
        )
        DetailItem(
            label = stringResource(ResourceIds.durationLabel),
            icon = Icons.Filled.Timer,
            value = state.totalDuration
        )
    }
}
