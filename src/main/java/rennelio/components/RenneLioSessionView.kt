/*
 * Renders a charging session screen as a lazy vertical list built from the view model's ViewState.
 * The public composable prepares three heading strings, then passes the list scope to a helper
 * that registers items in a fixed order: a sticky header, an optional animation, state titles,
 * state-specific session details or rejection headings, a reward row, a photo button and a
 * trailing spacer. Clicks and navigation are handed in as callbacks and are only forwarded to
 * rows, so the view holds no state of its own and is redrawn from each new ViewState.
 */
package rennelio.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.LocalCafe
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging.state.AnimatedState
import app.charging.state.ChargingState
import app.rennelio.ui.RenneLioViewModel
import app.resources2.ResourceIds
import designsystem.button.SPButton
import designsystem.layout.SPContainer
import designsystem.layout.SPSpacing
import designsystem.row.SPLabelledRow
import theme.iconSize
import theme.iconTint
import theme.screenHorizontalPadding
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun RenneLioSessionView(
    viewState: RenneLioViewModel.ViewState,
    onInfoButtonClicked: (sessionInfoId: String) -> Unit,
    goToChargingLocationPhotoAdd: () -> Unit,
    goToRenneLioSelvoVio: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // chargingStatus can be null, so everything derived from it here uses safe calls.
    val uiState = viewState.chargingStatus
    val sessionInfoText = uiState?.infoCard?.sessionLabel
    // The middle heading gets the session label appended only when it is non-empty. For example, a
    // label of "A12" gives the session heading followed by ": A12", while a null or empty label
    // leaves the heading unchanged. These headings are only shown in the rejected state.
    val headings = listOf(
        stringResource(ResourceIds.headingIntro),
        stringResource(ResourceIds.headingSession) +
            if (sessionInfoText.isNullOrEmpty()) { "" } else { ": $sessionInfoText" },
        stringResource(ResourceIds.headingOutro),
    ).toImmutableList()
    // Every item below is separated by 8dp of vertical spacing, and the whole list is inset by the
    // screen's horizontal padding.
    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = Dp.screenHorizontalPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The helper is a plain function that only registers items on the given LazyListScope. The
        // item lambdas it creates are the composable parts, so it must run inside this builder
        // lambda.
        LazyColumnContent(
            viewState,
            onInfoButtonClicked,
            headings,
            goToChargingLocationPhotoAdd,
            goToRenneLioSelvoVio,
            this,
        )
    }
}

/**
 * The opt-in is needed for stickyHeader, which keeps the location and status header pinned while
 * the rest of the list scrolls.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyColumnContent(
    viewState: RenneLioViewModel.ViewState,
    onInfoButtonClicked: (sessionInfoId: String) -> Unit,
    headings: ImmutableList<String>,
    goToChargingLocationPhotoAdd: () -> Unit,
    goToRenneLioSelvoVio: () -> Unit,
    lazyListScope: LazyListScope,
) {
    // Header with location info and charging status.
    lazyListScope.stickyHeader {
        // This receives chargingStatus even when it is null, so the header appears in every state.
        renneLioInfoHeader(
            locationInfo = viewState.locationInfo,
            renneLioUiState = viewState.chargingStatus,
        )
    }

    // Charging animation.
    val animatedState = viewState.chargingStatus as? AnimatedState
    // Only states that implement AnimatedState get the 200dp animation item. Other states, and
    // null, skip it entirely.
    if (animatedState != null) {
        lazyListScope.item {
            Box(modifier = Modifier.height(200.dp)) {
                RenneLioAnimation(animatedState.animation)
            }
        }
    }

    // UI state description.
    viewState.chargingStatus?.let { uiState ->
        lazyListScope.item {
            // Rejected sessions show their title and subtitle left-aligned, while every other
            // state centres them.
            ChargeStateTitles(
                text = uiState.infoCard.title,
                description = uiState.infoCard.subtitle,
                textAlign = if (uiState is ChargingState.SessionRejected) TextAlign.Start else TextAlign.Center,
            )
        }
    }

    // Session information related to the charging event.
    when (viewState.chargingStatus) {
        // Session is ongoing
        is ChargingState.SessionOnGoing, is ChargingState.SessionCompleted -> {
            // Ongoing and completed sessions share this branch. If infoCard or sessionInfo is
            // null, no item is added.
            viewState.chargingStatus?.infoCard?.sessionInfo?.let { sessionInfo ->
                lazyListScope.item {
                    sessionInfoList(sessionInfo, viewState, onInfoButtonClicked)
                }
            }
        }

        // Session was rejected
        is ChargingState.SessionRejected -> {
            // A rejected session shows the prepared headings instead of the session info list. A
            // null status and any other state fall into the empty else branch.
            lazyListScope.item {
                renderStateTitles(headings)
            }
        } else -> {
            // no-op deliberately
        }
    }

    // Reward row, clickable only once unlocked.
    lazyListScope.item {
        // The item is always registered but draws nothing while the reward is HIDDEN.
        if (viewState.rewardState != RenneLioViewModel.ViewState.RewardState.HIDDEN) {
            // The unlocked flag controls both whether the row is clickable and which trailing icon
            // it shows. A locked reward shows a lock icon and ignores taps.
            val unlocked = viewState.rewardState == RenneLioViewModel.ViewState.RewardState.UNLOCKED
            SPContainer(
                Modifier.fillMaxWidth().clickable(enabled = unlocked, onClick = goToRenneLioSelvoVio),
                SPSpacing.TWO,
            ) {
                SPLabelledRow(
                    text = viewState.rewardLabel,
                    leadingContent = {
                        Icon(Icons.Filled.LocalCafe, contentDescription = null)
                    },
                ) {
                    Icon(
                        if (unlocked) Icons.Filled.ChevronRight else Icons.Filled.Lock,
                        contentDescription = null,
                        modifier = Modifier.size(Dp.iconSize),
                        tint = Color.iconTint,
                    )
                }
            }
        }
    }

    // Button for adding a photo of the charging location.
    lazyListScope.item {
        // The photo button is drawn only when canAddPhoto is true, and it is centred horizontally
        // within a full-width box.
        if (viewState.canAddPhoto) {
            Box(modifier = Modifier.fillMaxWidth()) {
                SPButton(
                    content = {
                        Text(stringResource(ResourceIds.addChargingLocationPhoto))
                    },
                    modifier = Modifier.align(Alignment.TopCenter),
                    onClick = goToChargingLocationPhotoAdd,
                )
            }
        }
    }

    // This adds 16dp of extra space at the end of the list, on top of the 8dp spacing that comes
    // before it.
    lazyListScope.item {
        // Space items
        Spacer(modifier = Modifier.height(16.dp))
    }
}
