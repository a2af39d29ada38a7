/*
 * Renders a full-width elevated card that reports a payment problem. It shows a warning capsule
 * coloured by the state's status, then centred body text, then a pair of buttons. All displayed
 * text comes from the DebtCardState passed in. The composable holds no state of its own and only
 * forwards button taps to the caller's two callbacks.
 */
package dashboard.components

import androidx.compose.ui.unit.Dp
import app.account.ui.DebtCardState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import app.slider.spAlertCapsule
import app.ui.surface.Elevation
import app.ui.surface.ElevatedSurface as Surface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.body
import theme.capsuleContent
import theme.cardContentSpacing
import app.common.extensions.issueStatusColor
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import app.ui.components.DualButtons
import androidx.compose.ui.text.style.TextAlign

@Composable
fun DebtCard(
    viewState: DebtCardState,
    onCheckFailedPaymentsTapped: () -> Unit,
    onReviewPaymentMethodsTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended with fillMaxWidth rather than replaced, so anything passed
    // in still applies.
    Surface(
        modifier = modifier.fillMaxWidth(),
        elevation = Elevation.TWO,
    ) {
        // Children are stacked with the card spacing between each one and centred horizontally.
        Column(
            verticalArrangement = Arrangement.spacedBy(Dp.cardContentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            spAlertCapsule(
                leadingIcon = Icons.Filled.Warning,
                label = viewState.title,
                color = viewState.status.issueStatusColor(),
                textColor = Color.capsuleContent,
            )
            Text(
                text = viewState.text,
                textAlign = TextAlign.Center,
                style = TextStyle.body
            )
            // The leading button carries the failed-payments label and callback, and the primary
            // button carries the review-payment-methods pair; swapping only one argument would
            // pair a label with the wrong action.
            DualButtons(
                leadingButtonLabel = viewState.checkFailedPaymentsButton.buttonTitle,
                primaryButtonLabel = viewState.reviewPaymentMethodsButton.buttonTitle,
                onClickPrimaryButton = onReviewPaymentMethodsTapped,
                onLeadingButtonCLick = onCheckFailedPaymentsTapped,
            )
        }
    }
}
