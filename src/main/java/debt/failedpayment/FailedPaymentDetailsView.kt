/*
 * Lays out the failed-payment screen as a scrolling column with the Pay Now and Need Help buttons
 * fixed below it. The column shows the intro text, the failed payment item, the payment method and
 * a warning capsule. Every text and item comes from the ViewState. The view holds no state of its
 * own beyond the scroll position and only forwards taps to the callbacks it receives. A null
 * failedPayment or paymentMethod drops just that block, while the texts and dividers around it
 * stay.
 */
package debt.failedpayment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.debt2.FailedPaymentDetailsItemView
import app.payment.ui.PaymentMethodView
import app.slider.spAlertCapsule
import app.ui.components.ButtonPair
import app.ui.modifier.fadingEdges
import theme.alertBackground
import theme.bodyText
import theme.divider
import theme.spacingLarge
import theme.spacingMedium
import theme.textPrimary
import failedpayment.FailedPaymentViewModel

@Composable
fun FailedPaymentDetailsView(
    viewState: FailedPaymentViewModel.ViewState,
    payNowButtonTapped: () -> Unit,
    paymentMethodButtonTapped: () -> Unit,
    needHelpButtonTapped: (paymentId: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column fills the screen and holds the content column and the buttons. Both columns
    // use the same medium spacing, so the gaps match.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dp.spacingLarge)
            .padding(bottom = Dp.spacingLarge),
        verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With weight(1f), this column takes whatever height the ButtonPair leaves, so the buttons
        // stay pinned at the bottom while only this part scrolls. The vertical padding comes after
        // verticalScroll, so it belongs to the scrolled content and moves with it.
        Column(
            modifier = Modifier
                .testTag("FailedPaymentDetailsTestTag")
                .fillMaxWidth()
                .weight(1f)
                .fadingEdges()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium),
        ) {
            Text(text = viewState.introText, color = Color.textPrimary, style = TextStyle.bodyText)
            SectionDivider()
            // When failedPayment is null, nothing is drawn here but both dividers still appear
            // back to back.
            viewState.failedPayment?.let {
                FailedPaymentDetailsItemView(
                    itemViewState = it,
                )
            }
            SectionDivider()
            Text(text = viewState.paymentMethodText, color = Color.textPrimary, style = TextStyle.bodyText)
            viewState.paymentMethod?.let {
                PaymentMethodView(
                    paymentMethod = it,
                )
            }
            // The capsule's onDismiss receives the payment-method callback, so whatever the
            // capsule treats as dismissal opens payment methods.
            spAlertCapsule(
                leadingIcon = Icons.Outlined.Warning,
                label = viewState.alertPayIssueText,
                color = Color.alertBackground,
                textColor = Color.textPrimary,
                trailingIcon = Icons.Filled.KeyboardArrowRight,
                onDismiss = paymentMethodButtonTapped,
            )
        }
        // The primary button gets the Pay Now callback directly. The secondary lambda reads
        // viewState.paymentId when tapped, so it sends the id of the state most recently composed.
        ButtonPair(
            primaryButtonText = viewState.payButtonText,
            secondaryButtonText = viewState.needHelpButtonText,
            onPrimaryButtonTapped = payNowButtonTapped,
            onSecondaryButtonTapped = { needHelpButtonTapped(viewState.paymentId) },
        )
    }
}

@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and the 4dp horizontal inset is always added after it.
    HorizontalDivider(
        modifier = modifier.padding(horizontal = 4.dp),
        color = Color.divider,
    )
}
