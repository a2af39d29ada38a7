/*
 * Builds the body of the payment-methods screen. A weighted area shows either the empty-state view
 * or the list of cards, chosen by the runtime type of paymentMethods. Stacked action buttons and a
 * help-centre link sit below it. Button labels and states come from the caller as view states, and
 * the button actions are the callbacks passed in. If paymentMethods is neither of the two handled
 * types, the weighted area stays empty.
 */
package payment.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import theme.buttonsPadding
import theme.screenBottomPadding
import app.model.TicketStatus
import app.models.CommonButtonViewState
import app.payment.ui.MultiplePaymentMethodsView
import app.payment.ui.NoPaymentMethodView
import app.paymentmethods.ui.UIMultiplePaymentMethods
import app.paymentmethods.ui.UINoPaymentMethod
import app.paymentmethods.ui.UIPaymentMethodBase
import app.resources2.ResourceIds
import app.spark.buttons.SPLinkButton
import app.ui.components.StackedButtons
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

@Composable
fun ViewPaymentMethodsView(
    paymentMethods: UIPaymentMethodBase,
    debtStatus: TicketStatus,
    editButtonTitle: String,
    isEditing: Boolean,
    onSelectCard: (Int) -> Unit,
    onDeleteCard: (Int) -> Unit,
    onEditModeToggled: () -> Unit,
    handlePrimaryAction: () -> Unit,
    handleAddPaymentCard: () -> Unit,
    handlePrimaryButton: CommonButtonViewState,
    modifier: Modifier = Modifier,
    secondaryButton: CommonButtonViewState? = null,
) {
    Column(
        modifier = modifier.fillMaxSize().padding(bottom = Dp.screenBottomPadding),
    ) {
        // Weight 1f gives this area all leftover height, which keeps the buttons and link at the
        // bottom whatever the list length.
        Column(modifier = Modifier.weight(weight = 1f)) {
            when (paymentMethods) {
                is UINoPaymentMethod -> {
                    NoPaymentMethodView(
                        noPaymentMethod = paymentMethods
                    )
                }
                is UIMultiplePaymentMethods -> {
                    // The caller's isEditing flag is passed as isEditable, and card selection and
                    // deletion pass through unchanged as Int-keyed callbacks.
                    MultiplePaymentMethodsView(
                        paymentMethods = paymentMethods,
                        debtStatus = debtStatus,
                        editButtonTitle = editButtonTitle,
                        isEditable = isEditing,
                        onSelectCard = onSelectCard,
                        onDeleteCard = onDeleteCard,
                        onEditModeToggled = onEditModeToggled
                    )
                }
            }
        }
        // The first button uses the primary action. The second button is optional, defaulting to
        // null, but its action is always the add-card callback.
        StackedButtons(
            button1 = handlePrimaryButton,
            button1Action = handlePrimaryAction,
            modifier = Modifier.padding(Dp.buttonsPadding),
            button2 = secondaryButton,
            button2Action = handleAddPaymentCard
        )
        // The link text comes from string resources and is centred horizontally across the full
        // width.
        SPLinkButton(
            text = stringResource(ResourceIds.helpCenterLink),
            onClick = {
                openHelpCenter()
            },
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
        )
    }
}

/**
 * Presents the Intercom help-centre space; no data from this screen is passed to it.
 */
private fun openHelpCenter() {
    Intercom.client().present(space = IntercomSpace.HelpCenter)
}
