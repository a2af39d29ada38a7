/*
 * Renders the failed-payment details screen and connects its buttons to the view model, the
 * payment sheet and the support chat. Pay Now asks the view model for a client secret, a customer
 * id and an ephemeral key, then opens the payment sheet with them. The sheet's result goes back to
 * the view model together with the same client secret. Need Help records the tap and opens the
 * Intercom message composer. The NavController extension builds the route that reaches this
 * screen.
 */
package debt.failedpayment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.analytics2.Destination
import app.payment3.PaymentSheetManager
import app.paymentconfig.paymentSheetConfiguration
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.util.onMainThread
import app.util.runOnMainThread
import failedpayment.FailedPaymentViewModel
import io.intercom.android.sdk.Intercom
import paymentmethod.SetupResult

@Composable
fun FailedPaymentDetailsDestination(
    viewModel: FailedPaymentViewModel,
    navigateBack: () -> Unit,
    navigateToPaymentMethods: () -> Unit,
    stripeHandler: PaymentSheetManager,
) {
    ObserveLifecycle(viewModel)
    // Passing initialState lets the first composition draw a full view before the flow emits
    // anything.
    val viewState by viewModel.stateFlow.collectAsState(viewModel.initialState)
    // The sheet colours are read once per composition and captured, so the payment callback reuses
    // them even though it runs outside composition.
    val sheetColorConfig = paymentSheetConfiguration()

    fun startStripePayment() {
        viewModel.processClientSecret { clientSecret, customerId, ephemeralKey ->
            // The view model hands the secret over, and answers the payment, from its IO scope: the sheet opens and
            // the screen closes on the main thread.
            runOnMainThread {

                fun onPaymentResult(paymentResult: SetupResult) {
                    // The client secret captured from the outer callback goes back with the
                    // result, and navigateBack is wrapped so the view model can call it from any
                    // thread.
                    viewModel.onPaymentResult(paymentResult, clientSecret, onMainThread(navigateBack))
                }

                stripeHandler.presentPaymentIntent(
                    paymentIntentClientSecret = clientSecret,
                    customerId = customerId,
                    ephemeralKeySecret = ephemeralKey,
                    colorConfig = sheetColorConfig,
                    onPaymentResult = ::onPaymentResult,
                )
            }
        }
    }

    fun onNeedHelp(paymentId: Int) {
        // Tracking and the message composer are skipped during pre-launch reports
        if (!viewState.isRunningPreLaunchReport) {
            viewModel.trackGetHelp(paymentId)
            Intercom.client().displayMessageComposer()
        }
    }
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        toolbarState = viewState.commonToolbarViewState,
        onToolbarLeadingClick = navigateBack,
    ) {
        FailedPaymentDetailsView(
            viewState = viewState,
            payNowButtonTapped = { startStripePayment() },
            paymentMethodButtonTapped = navigateToPaymentMethods,
            needHelpButtonTapped = { onNeedHelp(it) },
        )
    }
}

fun NavController.navigateToFailedPaymentDetails(paymentId: Int) {
    // The payment id is appended as a path segment, so payment 42 navigates to the
    // FailedPaymentDetails route followed by "/42".
    navigate(Destination.FailedPaymentDetails.route + "/" + paymentId)
}
