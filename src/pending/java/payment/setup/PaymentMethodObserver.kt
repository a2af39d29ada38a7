/*
 * Turns the Stripe setup flow into a flow of the selected payment item. On setup success it
 * switches to the repository's selected-item stream, and on failure it emits that failure.
 */
package payment.setup

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import payment.data.PaymentItemRepository
import result.Results

class PaymentMethodObserver(
    private val paymentMethodRepository: PaymentItemRepository,
    private val setupStripeUseCase: StripeSetupUseCase,
) {
    /**
     * transformLatest cancels the previous inner flow whenever setup emits again, so only the
     * newest setup result drives the output.
     */
    fun observe() = setupStripeUseCase.setupStripe().transformLatest {
        emitAll(
            when {
                it.isSuccess -> {
                    it.getOrThrow()
                    paymentMethodRepository.observeSelectedItem()
                }
                it.isFailure -> flowOf(Results.failure(it.exceptionOrNull()))
                else -> flowOf(Results.loading())
            }
        )
    }
}
