/*
 * Renders a UIMultiplePaymentMethods as up to three sections in one scrolling column, each headed
 * by one of its labels: the preferred method, the other activated methods with the edit toggle,
 * and the inactive ones. Taps pass only the method's id up, and the caller owns edit mode and the
 * list itself.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.paymentmethods.ui.PaymentMethodItem
import app.paymentmethods.ui.UIMultiplePaymentMethods
import app.spark.buttons.SPLinkButton
import theme.contentPadding
import theme.heading
import theme.itemSpacing
import theme.textPrimary

/**
 * The stored methods under their headers: the preferred one, the other active ones (a tap makes
 * one preferred; in edit mode the deletable ones can be deleted) and those still pending.
 */
@Composable
fun PaymentMethodsList(
    paymentMethods: UIMultiplePaymentMethods,
    editButtonTitle: String,
    isEditable: Boolean,
    onSelectCard: (id: Int) -> Unit,
    onDeleteCard: (id: Int) -> Unit,
    onEditModeToggled: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val labels = paymentMethods.labels
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    ) {
        // The preferred section appears only when findPreferredMethod finds one, and its view gets
        // no click handler, so tapping it does nothing.
        paymentMethods.findPreferredMethod()?.let {
            Header(labels.thirdLabel)
            PaymentMethodView(it)
        }
        // The edit toggle appears only when hasNotPreferred is true, inside this section's header,
        // and the pending section below has no toggle of its own.
        if (paymentMethods.hasNotPreferred) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the header the remaining width, so the link button sits at the
                // row's end.
                Header(labels.fourthLabel, Modifier.weight(1f))
                SPLinkButton(text = editButtonTitle, onClick = onEditModeToggled)
            }
            paymentMethods.nonPreferredActivated.forEach {
                PaymentMethodRow(it, isEditable, onClick = { onSelectCard(it.id) }, onDelete = { onDeleteCard(it.id) })
            }
        }
        paymentMethods.nonPreferredInactive.takeIf { it.isNotEmpty() }?.let { pending ->
            Header(labels.fifthLabel)
            // Pending rows get an empty click handler, so a tap cannot make one preferred, but in
            // edit mode a deletable one can still be deleted.
            pending.forEach { PaymentMethodRow(it, isEditable, onClick = {}, onDelete = { onDeleteCard(it.id) }) }
        }
    }
}

@Composable
private fun Header(text: String, modifier: Modifier = Modifier) =
    Text(text = text, color = Color.textPrimary, style = TextStyle.heading, modifier = modifier)

/**
 * The delete button shows only in edit mode for a deletable item, and its test tag carries the id,
 * for example "delete 42", so a test can pick out the row.
 */
@Composable
private fun PaymentMethodRow(paymentMethod: PaymentMethodItem, isEditable: Boolean, onClick: () -> Unit, onDelete: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        PaymentMethodView(paymentMethod, Modifier.weight(1f), onClick = onClick)
        if (isEditable && paymentMethod.isDeletable) {
            IconButton(onClick = onDelete, modifier = Modifier.testTag("delete ${paymentMethod.id}")) {
                Icon(Icons.Filled.Delete, contentDescription = null)
            }
        }
    }
}
