/*
 * Prepares Stripe before payment items are used. If the store already reports Stripe as
 * initialised, the flow emits a single success. Otherwise it observes repository items, stores
 * each successful value as the setup intent ID and marks Stripe initialised.
 */
package payment.setup

import app.stripe.StripeInitialisedStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.config.PaymentConfig
import payment.data.PaymentItemRepository
import result.Result
import result.Results
import result.onSuccess

class StripeSetupUseCase(
    private val paymentMethodRepository: PaymentItemRepository,
    private val paymentConfig: PaymentConfig,
    private val stripeInitialisedRepository: StripeInitialisedStore,
) {
    // Setup runs only once; later calls report success straight away.
    fun setupStripe(): Flow<Result<*>> = if (stripeInitialisedRepository.isStripeInitialised()) {
        flow { emit(Results.success(Unit)) }
    } else {
        // isStripeInitialised is read when setupStripe is called, not when the returned flow is
        // collected.
        paymentMethodRepository.observeItems().onSuccess {
            paymentConfig.setupIntentId = it
            // The flag is set only after the setup intent ID is assigned.
            stripeInitialisedRepository.setStripeInitialised(true)
        }
    }
}
