/*
 * Draws the failed-payments screen from a ready-made view state: intro text, a divider, a warning
 * alert capsule, then one row per failed payment. It only reads the state and reports taps upward
 * through failedPaymentTapped, so loading and navigation stay with the caller.
 */
package app.debt2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.debt.failedpayments.FailedPaymentsViewModel
import app.slider.spAlertCapsule as AlertCapsule
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import app.common.extensions.toColor
import app.modifiers.screenBackground
import theme.body
import theme.divider
import theme.itemSpacing
import theme.screenPadding
import theme.textPrimary

@Composable
fun FailedPaymentsView(
    viewState: FailedPaymentsViewModel.ViewState,
    modifier: Modifier = Modifier,
    failedPaymentTapped: (paymentId: Int) -> Unit,
) {
    Box {
        // The caller's modifier comes first, then background, padding and scrolling, so the
        // horizontal inset stays fixed while the content scrolls, and spacedBy puts itemSpacing
        // between all children.
        Column(
            modifier = modifier.fillMaxSize()
                .screenBackground()
                .align(Alignment.TopCenter)
                .padding(horizontal = Dp.screenPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        ) {
            Text(
                text = viewState.introText,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = Color.textPrimary,
                style = TextStyle.body,
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 4.dp),
                color = Color.divider,
            )
            // The capsule's colour comes from the alert severity through toColor, while its text
            // keeps the primary text colour.
            AlertCapsule(
                Icons.Filled.Warning,
                viewState.alertViewState.message,
                viewState.alertViewState.severity.toColor(),
                textColor = Color.textPrimary,
            )
            // Rows are emitted straight into the scrolling Column rather than a lazy list, so
            // every item is composed at once, and an empty list leaves only the intro, divider and
            // alert.
            viewState.failedPaymentItems.forEach {
                FailedPaymentItemView(it, failedPaymentTapped)
            }
        }
    }
}
