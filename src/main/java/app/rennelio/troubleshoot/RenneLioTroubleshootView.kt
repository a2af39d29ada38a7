/*
 * Lays out the troubleshooting content in a column: an illustration, a title, a charge-point line
 * and a checklist, with a call-to-action button below. All text comes from the labels and button
 * state of the FindChargers view state. Clicking the button only forwards to the caller's
 * callback.
 */
package app.rennelio.troubleshoot

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging4.FindChargersViewModel.ViewState as FindChargersViewState
import app.graphql3.CarStringResources
import app.spark.buttons.SPCTA
import theme.body
import theme.heading
import theme.itemSpacing
import theme.screenPadding
import theme.textPrimary
import rennelio.components.RenneLioCheckList
import kotlinx.collections.immutable.toImmutableList

@Composable
public fun RenneLioTroubleshootView(
    viewState: FindChargersViewState,
    modifier: Modifier = Modifier,
    onFindChargersClicked: () -> Unit,
) {
    // The caller's modifier comes first, so screen padding and full width are added on top of
    // whatever it sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dp.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Scrollable-height content takes the remaining space above the call to action
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)
        ) {
            // A null description marks the image as decorative for accessibility. FillHeight
            // scales it to the fixed 150dp height and keeps its aspect ratio.
            Image(
                painter = painterResource(CarStringResources.troubleshootIllustration),
                contentDescription = null,
                modifier = Modifier.height(150.dp),
                contentScale = ContentScale.FillHeight,
            )
            Text(
                text = viewState.labels.titleLabel,
                color = Color.textPrimary,
                textAlign = TextAlign.Center,
                style = TextStyle.heading,
            )
            // Unlike the title, this line keeps the default start alignment.
            Text(text = viewState.labels.chargePointLabel, color = Color.textPrimary, style = TextStyle.body)
            // The labels are converted to an immutable list, which Compose can treat as stable, so
            // the checklist can skip recomposing when they are unchanged.
            RenneLioCheckList(viewState.labels.labelLines.toImmutableList())
        }
        // The button is outside the weighted column, so it stays at the bottom of the outer
        // column.
        SPCTA(
            title = viewState.findChargersButtonViewState.buttonTitle,
            onClick = onFindChargersClicked
        )
    }
}
