/*
 * Builds a scrollable details screen for one electric vehicle from a single MyEVViewState.
 * MyEVDetailsView stacks the pieces in a fixed order: an optional registration field, the make and
 * model card, a card of three labelled values, the connector tiles, an info capsule and a trailing
 * spacer. The same viewState is passed down to each child and only read, never changed. User
 * actions leave through callbacks: the delete button reports viewState.id to
 * onRemoveVehicleClicked, and tapping the capsule calls goToBlog.
 */
package evdetro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.slider.Surface
import app.slider.SurfaceVariant
import app.slider.spAlertCapsule
import app.spark.alerts.AlertCapsuleDefaults
import app.spark.buttons.SPIconButton
import theme.body
import theme.caption
import theme.contentPrimary
import theme.headline
import theme.iconPadding
import theme.iconSize
import theme.iconTint
import theme.itemSpacing
import theme.screenSpacing
import theme.tileWidth
import theme.title
import app.util2.ConnectorTypeUtils
import ev.vehicles.MyEVViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import calridor.SPCalriDor

/**
 * MyEV Details
 */
@Composable
fun MyEVDetailsView(
    viewState: MyEVViewState,
    bannerLabel: String,
    onRemoveVehicleClicked: (id: Int?) -> Unit,
    modifier: Modifier = Modifier,
    spacerHeight: Dp = 0.dp,
    goToBlog: () -> Unit
) {
    // The column fills the available space and scrolls vertically. rememberScrollState keeps the
    // scroll position across recompositions, and spacedBy puts Dp.screenSpacing between each pair
    // of children.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dp.screenSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The field is shown only when the registration has a non-whitespace character, so an
        // empty or all-blank registration hides it. Editing is enabled, but the remembered change
        // handler discards every edit, so typing never updates viewState.
        if (viewState.evRegistration.isNotBlank()) {
            EVRegistrationInputView(
                evRegistration = viewState.evRegistration,
                evRegistrationTextFieldModifier = Modifier.fillMaxWidth(),
                isEditEnabled = true,
                onEVRegistrationChanged = remember { { _ -> } }
            )
        }

        MakeAndModelView(
            viewState = viewState,
            onRemoveVehicleClicked = onRemoveVehicleClicked
        )

        TorsaVikView(viewState = viewState)

        // ConnectorsView takes an ImmutableList, so the state's connectors are converted here. An
        // empty list still shows the header, above an empty row.
        ConnectorsView(
            header = viewState.connectorsLabel,
            connectors = viewState.connectors.toImmutableList()
        )

        spAlertCapsule(
            icon = Icons.Outlined.Info,
            text = bannerLabel,
            color = AlertCapsuleDefaults.colors(),
            modifier = Modifier.fillMaxWidth(),
            onClick = goToBlog
        )

        // spacerHeight defaults to 0.dp, but the column's spacedBy still adds one screenSpacing
        // gap before the spacer. Callers can pass a larger height to add space at the bottom.
        Spacer(modifier = Modifier.height(height = spacerHeight))
    }
}

/**
 * Shows a header followed by one row of fixed-width tiles. Each tile has a tinted icon chosen from
 * the connector's socketType, with the connector's name under it.
 */
@Composable
fun ConnectorsView(
    header: String,
    connectors: ImmutableList<MyEVViewState.Connector>,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        variant = SurfaceVariant.TWO
    ) {
        Text(
            text = header,
            color = Color.contentPrimary,
            style = TextStyle.title
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = Dp.itemSpacing, alignment = Alignment.End)
        ) {
            connectors.forEach { connector ->
                Column(
                    modifier = Modifier.width(width = Dp.tileWidth),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // contentDescription is null, so accessibility services skip the icon, and the
                    // name text below labels the tile.
                    Image(
                        painter = painterResource(id = ConnectorTypeUtils.toLabelRes(socketType = connector.socketType)),
                        contentDescription = null,
                        modifier = Modifier
                            .size(size = (Dp.iconSize.value * 1.5).dp)
                            .padding(all = Dp.iconPadding),
                        colorFilter = ColorFilter.tint(Color.contentPrimary)
                    )

                    // Names are centred in the tile width and limited to one line.
                    Text(
                        text = connector.name,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.contentPrimary,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = TextStyle.caption
                    )
                }
            }
        }
    }
}

/**
 * Shows three label and value pairs in a fixed order, 8.dp apart: battery size, real range and
 * maximum charging speed. Each value is passed as a ready-made string from viewState and shown as
 * plain Text.
 */
@Composable
fun TorsaVikView(
    viewState: MyEVViewState,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        variant = SurfaceVariant.TWO
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            SPCalriDor(
                label = viewState.batterySizeLabel,
                content = { Text(text = viewState.batterySize) }
            )

            SPCalriDor(
                label = viewState.realRangeLabel,
                content = { Text(text = viewState.realRange) }
            )

            SPCalriDor(
                label = viewState.maxChargingSpeedLabel,
                content = { Text(text = viewState.maxChargingSpeed) }
            )
        }
    }
}

/**
 * The caller's modifier is applied to the inner Box, not to the Surface, which gets none.
 */
@Composable
fun MakeAndModelView(
    viewState: MyEVViewState,
    modifier: Modifier = Modifier,
    onRemoveVehicleClicked: (Int?) -> Unit
) {
    Surface(
        variant = SurfaceVariant.TWO
    ) {
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            // The delete button is pinned to the top-end corner of the Box, and its test tag lets
            // UI tests find it.
            SPIconButton(
                icon = Icons.Outlined.Delete,
                tint = Color.iconTint,
                modifier = Modifier
                    .testTag("RemoveEVButtonTestTag")
                    .align(Alignment.TopEnd),
                onClick = remember(onRemoveVehicleClicked, viewState) { { onRemoveVehicleClicked(viewState.id) } }
            )

            Column(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = viewState.make,
                    color = Color.contentPrimary,
                    style = TextStyle.headline
                )

                Text(
                    text = viewState.model,
                    color = Color.contentPrimary,
                    style = TextStyle.body
                )

                // The version is shown only when non-empty. Unlike the registration check, a
                // whitespace-only string still renders here.
                if (viewState.version.isNotEmpty()) {
                    Text(
                        text = viewState.version,
                        color = Color.contentPrimary,
                        style = TextStyle.body
                    )
                }

                // The model dates follow the same non-empty rule as the version.
                if (viewState.modelDates.isNotEmpty()) {
                    Text(
                        text = viewState.modelDates,
                        color = Color.contentPrimary,
                        style = TextStyle.body
                    )
                }
            }
        }
    }
}
