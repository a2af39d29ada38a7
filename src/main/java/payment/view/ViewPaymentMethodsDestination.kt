/*
 * Connects a payment-methods view model to its screen. It collects the view model's state flow and
 * passes state fields and view-model callbacks down to ViewPaymentMethodsView inside a
 * JuicyScreenScaffold. Adding a card either opens an external URI or presents a setup-intent
 * payment sheet, depending on isSecondaryEnabled. A keyed effect moves to account selection
 * whenever the state asks for it.
 */
package payment.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.common.extensions.openUrl
import app.payment3.PaymentSheetManager
import app.paymentconfig.paymentSheetConfiguration
import app.paymentmethods.ui.PaymentMethodsViewModel
import app.screen.ObserveLifecycle
import app.screen.JuicyScreenScaffold

@Composable
fun ViewPaymentMethodsDestination(
    viewModel: PaymentMethodsViewModel,
    stripePaymentSheetHandler: PaymentSheetManager,
    navigateBack: () -> Unit,
    navigateToSelectAccount: () -> Unit
) {
    ObserveLifecycle(viewModel)
    val context = LocalContext.current
    // Starting from initialState gives the first composition a full state before the flow emits
    // anything.
    val state = viewModel.stateFlow.collectAsState(
        initial = viewModel.initialState
    ).value
    val paymentSheetConfig = paymentSheetConfiguration()
    // The view model supplies the setup intent and a result callback; the sheet is shown with the
    // intent's clientKey and the config from above, and its outcome goes back through
    // onPaymentResult.
    val registerPaymentHandler = {
        viewModel.showPaymentSheet { setupIntent, onPaymentResult ->
            stripePaymentSheetHandler.presentSetupIntent(
                setupIntentKey = setupIntent.clientKey,
                colorConfig = paymentSheetConfig,
                onPaymentResult = onPaymentResult
            )
        }
    }
    // Reads the state captured in the current composition, so the branch follows the latest
    // isSecondaryEnabled after each recomposition.
    val handleAddCard = {
        if (state.isSecondaryEnabled) {
            viewModel.getExternalPaymentUri { uri ->
                context.openUrl(uri)
            }
        } else {
            registerPaymentHandler()
        }
    }
    // Keyed on the flag, so the effect reruns only when it changes; a value that stays true across
    // recompositions does not navigate twice.
    LaunchedEffect(
        state.requiresAccountSelection
    ) {
        if (state.requiresAccountSelection) {
            navigateToSelectAccount()
        }
    }
    // The alert's primary action passes the current alert id, which is null when no alert state is
    // set.
    JuicyScreenScaffold(
        screenState = state.screenState,
        toolbarState = state.commonToolbarViewState,
        alertState = state.commonAlertViewState,
        onToolbarLeadingClick = navigateBack,
        onAlertSecondaryClick = viewModel::dismissAlert,
        onRetryClick = viewModel::resetScreenState,
        onAlertPrimaryClick = {
            viewModel.handleCardResult(state.commonAlertViewState?.id)
        }
    ) {
        // With no payment methods in the state, the scaffold shows only its own screen, toolbar
        // and alert content.
        state.paymentMethods?.let {
            // The primary action gets the branching handler, while the add-card action always
            // presents the payment sheet.
            ViewPaymentMethodsView(
                paymentMethods = it,
                debtStatus = state.debtStatus,
                editButtonTitle = state.labels.editButtonTitle,
                isEditing = state.isEditing,
                onSelectCard = viewModel::setPaymentCardAsDefault,
                onDeleteCard = viewModel::deletePaymentCard,
                onEditModeToggled = viewModel::toggleEditMode,
                handlePrimaryAction = handleAddCard,
                handleAddPaymentCard = registerPaymentHandler,
                handlePrimaryButton = state.primaryButton,
                secondaryButton = state.secondaryButton,
            )
        }
    }
}
