package app.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.common.extensions.issueStatusColor
import app.model.TicketStatus
import app.model.isUnresolved
import app.paymentmethods.ui.UIMultiplePaymentMethods
import app.slider.spAlertCapsule
import theme.contentPadding
import theme.textPrimary

/**
 * Shows a list of payment methods along with a debt status badge, and a title for the action
 * button that can be used to edit the payment methods.
 */
@Composable
fun MultiplePaymentMethodsView(
    paymentMethods: UIMultiplePaymentMethods,
    debtStatus: TicketStatus,
    editButtonTitle: String,
    isEditable: Boolean,
    onSelectCard: (id: Int) -> Unit,
    onDeleteCard: (id: Int) -> Unit,
    onEditModeToggled: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // Only show a debt status if it's an unresolved status.
        if (debtStatus.isUnresolved()) {
            // Only ISSUED and ESCALATED have their own label text. Any other status that passes
            // isUnresolved still shows the badge, with its icon and colour, but with an empty
            // message.
            val message = when (debtStatus) {
                TicketStatus.ISSUED -> paymentMethods.labels.firstLabel
                TicketStatus.ESCALATED -> paymentMethods.labels.secondLabel
                else -> ""
            }
            // The badge colour is chosen from the status itself, not from the message, so it still
            // varies when the message is empty.
            spAlertCapsule(
                Icons.Filled.Warning,
                message,
                debtStatus.issueStatusColor(),
                Modifier.padding(Dp.contentPadding),
                Color.textPrimary
            )
        }
        // The list is shown for every status, below the badge when there is one.
        PaymentMethodsList(
            paymentMethods,
            editButtonTitle,
            isEditable,
            onSelectCard,
            onDeleteCard,
            onEditModeToggled
        )
    }
}
