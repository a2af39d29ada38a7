/*
 * Turns the outcome of a payment step into a flow of unit results and reports each outcome to
 * analytics. On Idle, the payment intent flow is wrapped in a custom Flow whose collector maps
 * every upstream value to success or failure. On Error, a failure event is tracked at once and a
 * one-element failing flow is returned. The Idle path tracks no events until the wrapped flow is
 * collected.
 */
package app.payment.flow

import app.analytics.AnalyticsDispatcher
import app.analytics.PaymentFailedEvent
import app.analytics.PaymentProcessedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import payment.data.PaymentRemoteRepository
import paymentmethod.SetupResult
import result.Result
import result.Results

class FailedPaymentResultHandler(
    private val failedPaymentsRepository: PaymentRemoteRepository,
    private val analyticsService: AnalyticsDispatcher,
) {
    fun handleFailedPaymentResult(
        result: SetupResult,
        paymentIntentId: String,
    ): Flow<Result<Unit>> {
        return when (result) {
            is SetupResult.Idle -> {
                val paymentFlow = failedPaymentsRepository.getPaymentIntent(paymentIntentId)
                FailedPaymentFlow(paymentFlow, this)
            }

            is SetupResult.Error -> {
                // This runs when the method is called, even if the returned flow is never
                // collected.
                analyticsService.trackEvent(PaymentFailedEvent(result.message))
                flowOf(Results.failure(Exception("Payment failed: ${result.message}")))
            }
        }
    }

    class FailedPaymentFlow(
        private val paymentFlow: Flow<Result<Boolean>>,
        private val handler: FailedPaymentResultHandler
    ) : Flow<Result<Unit>> {

        override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
            // Each collection of this flow collects the upstream again through a fresh mapping
            // collector.
            paymentFlow.collect(FailedPaymentCollector(collector, handler))
        }

        class FailedPaymentCollector(
            private val collector: FlowCollector<Result<Unit>>,
            private val handler: FailedPaymentResultHandler
        ) : FlowCollector<Result<Boolean>> {

            override suspend fun emit(value: Result<Boolean>) {
                // Only a success holding true counts as processed. A success holding false is
                // treated the same as an error.
                val result = if (value.isSuccess() && value.getOrNull() == true) {
                    // Nested classes can read the outer class's private members, so this uses the
                    // handler's dispatcher.
                    handler.analyticsService.trackEvent(PaymentProcessedEvent)
                    Results.success(Unit)
                } else {
                    handler.analyticsService.trackEvent(PaymentFailedEvent("Processing failed"))
                    Results.failure(Exception("Processing failed"))
                }
                // Exactly one mapped result goes downstream per upstream value, in the same order.
                collector.emit(result)
            }
        }
    }
}
