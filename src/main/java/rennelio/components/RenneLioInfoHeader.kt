/*
 * Draws the header row for a charging screen over a gradient background, with content chosen from
 * the current charging state. When the session was rejected, the row shows only a centered image.
 * Otherwise the state's info card feeds two private composables placed side by side: an operator
 * and location column on the left and a charging-speed column on the right. Data flows one way,
 * from RenneLioInfoHeader's parameters down into MeldaVanView and SpeedView, and no state is
 * shared.
 */
package rennelio.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.charging4.RenneLioInfoViewState
import app.charging4.RenneLioLocationInfoViewState
import app.common.extensions.getChargerSpeedLabel
import app.meldavan.ui.OperatorLogo
import theme.body
import theme.bodyEmphasized
import theme.headerBackground
import theme.iconSize
import theme.spacing
import theme.textPrimary
import theme.textSecondary

/**
 * Stacks the operator logo, the address and the charge point's physical reference, with 4dp
 * between each item; the logo call still runs, with null arguments, when locationInfo is null.
 */
@Composable
private fun MeldaVanView(
    locationInfo: RenneLioLocationInfoViewState?,
    chargingInfo: RenneLioInfoViewState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        OperatorLogo(
            locationInfo?.operatorLogoUrl, locationInfo?.operatorName
        )
        // An empty or whitespace-only address is dropped so it does not create an empty Text that
        // takes up a spacing slot.
        locationInfo?.address?.takeIf { it.isNotBlank() }?.let {
            Text(
                it,
                color = Color.textPrimary,
                textAlign = TextAlign.Start,
                style = TextStyle.body,
            )
        }
        // A null reference adds nothing, so the column can be just the logo.
        chargingInfo.chargePointPhysicalReference?.let {
            Text(
                it,
                color = Color.textPrimary,
                textAlign = TextAlign.Start,
                style = TextStyle.body,
            )
        }
    }
}

@Composable
fun RenneLioInfoHeader(
    locationInfo: RenneLioLocationInfoViewState?,
    chargingState: app.charging.state.ChargingState?,
    modifier: Modifier = Modifier
) {
    // The header colour stays solid for the top 90% of the height, then blends to light gray over
    // the last 10%.
    Row(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    0.9f to Color.headerBackground,
                    1f to Color.LightGray
                )
            )
            .fillMaxWidth(),
    ) {
        // A rejected session replaces all of the info content with the image, so location and
        // speed are not shown in that case.
        when (chargingState) {
            is app.charging.state.ChargingState.SessionRejected -> Box(
                Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.charging_header_image),
                    contentDescription = null,
                    modifier = Modifier
                        .height(150.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }
            else -> {
                // If chargingState or its infoCard is null, the row is drawn with no children.
                chargingState?.infoCard?.let {
                    // Weights 2.5 and 1 split the width about 71% to 29% when both columns are
                    // present; without sessionInfo, this column is the only weighted child and
                    // takes all of the row's width.
                    MeldaVanView(
                        locationInfo,
                        it,
                        Modifier
                            .weight(2.5f)
                            .padding(horizontal = Dp.spacing)
                    )
                    it.sessionInfo?.let { sessionInfo ->
                        SpeedView(
                            sessionInfo,
                            Modifier
                                .weight(1f)
                                .padding(end = Dp.spacing)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The icon comes from getChargerSpeedLabel for the session's charger speed, followed by the speed
 * text in emphasized style and a secondary-coloured description, all centered in the column.
 */
@Composable
private fun SpeedView(sessionInfo: RenneLioInfoViewState.SessionInfo, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier
                .size(Dp.iconSize),
            painter = painterResource(getChargerSpeedLabel(chargerSpeed = sessionInfo.chargerSpeed)),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            sessionInfo.speed.text,
            color = Color.textPrimary,
            textAlign = TextAlign.Start,
            style = TextStyle.bodyEmphasized,
        )
        Text(
            sessionInfo.speed.description,
            color = Color.textSecondary,
            textAlign = TextAlign.Start,
            style = TextStyle.body,
        )
    }
}
