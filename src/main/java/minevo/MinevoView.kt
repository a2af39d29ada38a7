/*
 * Renders a card image that flips around its vertical axis on a long press, with an icon for the
 * current state on the front and expanded content on the back. MinevoView keeps one remembered
 * flipped flag. That flag drives a rotation from 0 to 180 degrees and also chooses which
 * AnimatedVisibility children are shown. MinevoIcon picks the front icon from the view state's
 * type and, for info states, from the card status. A cancel button appears only for info states
 * whose button is not hidden, only while the card is unflipped, and it passes the state's
 * referenceId to the caller.
 */
package minevo

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.minevo.MinevoInfoViewState
import app.minevo.MinevoOnlyOrdersViewState
import app.minevo.MinevoOrderLimitDataModel
import app.minevo.MinevoOrderNewViewState
import app.minevo.MinevoViewState
import app.model.CardState
import app.model.CompanyType
import app.spark.buttons.SPIconButton
import theme.iconButtonSize
import theme.iconTint
import app.common.extensions.toDrawableRes
import app.graphql3.R

/**
 * Picks the front icon by state type: info states map by card status, order-limit states show an
 * info icon, and only-orders and order-new states draw nothing.
 */
@Composable
private fun MinevoIcon(
    viewState: app.minevo.MinevoViewState,
    modifier: Modifier = Modifier
) {

    when (viewState) {
        is MinevoInfoViewState -> {
            // Every Icon branch applies the caller's modifier plus a fixed 62 dp size, so icons
            // keep the same size whatever state they show.
            when (viewState.status) {
                // Unassigned and pending draw the same hourglass, so those two statuses look alike
                // on the card front.
                CardState.UNASSIGNED -> {
                    Icon(
                        modifier = modifier.then(Modifier.size(62.dp)),
                        contentDescription = null,
                        imageVector = Icons.Filled.HourglassEmpty
                    )
                }

                CardState.PENDING -> {
                    Icon(
                        modifier = modifier.then(Modifier.size(62.dp)),
                        contentDescription = null,
                        imageVector = Icons.Filled.HourglassEmpty
                    )
                }

                // ACTIVE draws a drawable instead of a vector icon and takes neither the modifier
                // nor the 62 dp size, so it appears at the painter's own size.
                CardState.ACTIVE -> {
                    // Only the BIZ design gets the business drawable; every other CompanyType
                    // falls back to the default one.
                    val resId = if (viewState.cardDesign == CompanyType.BIZ) {
                        R.drawable.ic_minevo_biz
                    } else {
                        R.drawable.ic_minevo
                    }

                    Image(
                        painter = painterResource(id = resId),
                        contentDescription = null,
                    )
                }

                // Cancelled cards show a block icon.
                CardState.CANCELLED -> {
                    Icon(
                        modifier = modifier.then(Modifier.size(62.dp)),
                        contentDescription = null,
                        imageVector = Icons.Filled.Block
                    )
                }
            }
        }
        is MinevoOnlyOrdersViewState -> {
        }
        is MinevoOrderLimitDataModel -> {
            // The order-limit state shows an info icon with the same sizing as the status icons.
            Icon(
                modifier = modifier.then(Modifier.size(62.dp)),
                contentDescription = null,
                imageVector = Icons.Filled.Info
            )
        }
        is MinevoOrderNewViewState -> {

        }
    }
}

/**
 * Cancelling only invokes onCancelButtonClicked with the referenceId; the composable changes no
 * state itself.
 */
@Composable
fun MinevoView(
    viewState: MinevoViewState,
    onCancelButtonClicked: (referenceId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps the flag across recompositions, but it starts as false again whenever this
    // composable re-enters the composition.
    var cardExpanded by remember { mutableStateOf(false) }

    // Eases the angle toward 180 when flipped and back to 0 otherwise, over 500 ms; at about 90
    // degrees the card is seen edge-on.
    val rotationAngle by animateFloatAsState(
        targetValue = if (cardExpanded) 180f else 0f,
        animationSpec = tween(durationMillis = 500), label = ""
    )

    // The outer Box fills the width and centres the card inside it.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The inner Box wraps its children, so the aligned overlays below are placed against its
        // bounds rather than the full width.
        Box {
            // The card image comes from the state's toDrawableRes. A plain tap does nothing, and
            // the null indication removes the press ripple.
            Image(
                painter = painterResource(id = viewState.toDrawableRes()),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer {
                        // Only the card image rotates; the overlays are swapped by visibility
                        // instead of rotating with it.
                        rotationY = rotationAngle
                        // Scaling the camera distance by density keeps the flip's perspective
                        // alike on screens of different densities.
                        cameraDistance = 8 * density
                    }
                    .combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        // A long press flips the card, but only for cards that can be cancelled
                        onLongClick = { if (viewState.isCancellable()) cardExpanded = !cardExpanded },
                        onClick = {},
                    )
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.Fit,
            )

            // The front icon fades out while the card is flipped.
            androidx.compose.animation.AnimatedVisibility(
                visible = cardExpanded.not(),
                modifier = Modifier.align(Alignment.Center)
            ) { MinevoIcon(viewState = viewState) }

            // Expanded content appears at the bottom, with 12 dp side padding, only while the card
            // is flipped.
            androidx.compose.animation.AnimatedVisibility(
                visible = cardExpanded,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .align(Alignment.BottomCenter)
            ) { MinevoExpandedContent() }

            // Appears only for info states whose cancel button is not hidden, and is
            // hidden while the card is flipped.
            if (viewState is MinevoInfoViewState && !viewState.cancelCardButton.isHidden) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = cardExpanded.not(),
                    modifier = Modifier
                        .padding(top = 12.dp, end = 8.dp)
                        .align(Alignment.TopEnd)
                ) {
                    // The click uses the referenceId of the smart-cast info state, and the
                    // DeleteIcon test tag lets UI tests find the button.
                    SPIconButton(
                        icon = Icons.Filled.Delete,
                        tint = Color.iconTint,
                        modifier = Modifier.testTag("DeleteIcon"),
                        size = Dp.iconButtonSize,
                        onClick = {
                            onCancelButtonClicked(viewState.referenceId)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Only an active info state counts as cancellable; every other state returns false, so its card
 * never flips on a long press.
 */
private fun MinevoViewState.isCancellable(): Boolean {
    return when (this) {
        is MinevoInfoViewState -> isActive
        else -> false
    }
}
