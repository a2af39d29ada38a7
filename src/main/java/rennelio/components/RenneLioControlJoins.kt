package rennelio.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.charging.state.ChargingState
import app.charging.state.ChargingUiState
import app.charging4.RenneLioInfoViewState
import app.charging4.RenneLioLocationInfoViewState
import app.rennelio.ui.RenneLioViewModel
import kotlinx.collections.immutable.ImmutableList
import theme.body
import theme.textPrimary

/** The session view's names for the state titles, the header and the session's list. */
@Composable
internal fun ChargeStateTitles(text: String, description: String, textAlign: TextAlign) =
    RenneLioStateTitles(title = text, subtitle = description, textAlign = textAlign)

@Composable
internal fun renneLioInfoHeader(locationInfo: RenneLioLocationInfoViewState?, renneLioUiState: ChargingUiState?) =
    RenneLioInfoHeader(locationInfo, renneLioUiState as? ChargingState)

@Composable
internal fun sessionInfoList(
    sessionInfo: RenneLioInfoViewState.SessionInfo,
    viewState: RenneLioViewModel.ViewState,
    onInfoButtonClicked: (String) -> Unit,
) = SessionInfoList(sessionInfo, viewState, onInfoButtonClicked)

/** The headings below a rejected session, one under another. */
@Composable
internal fun renderStateTitles(headings: ImmutableList<String>) =
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        headings.forEach { Text(it, color = Color.textPrimary, style = TextStyle.body) }
    }

/** A charging state's info card, by the name the session's list reads. */
internal val ChargingUiState.info: RenneLioInfoViewState get() = infoCard

/** The session's label beside its heading: the charge point's reference. */
internal val RenneLioInfoViewState.sessionLabel: String? get() = chargePointPhysicalReference

/** A session figure's value and label, by the names the speed column reads. */
internal val RenneLioInfoViewState.SessionInfo.Item.text: String get() = value
internal val RenneLioInfoViewState.SessionInfo.Item.description: String get() = label
