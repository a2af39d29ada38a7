/*
 * Passes a payment item ID to the repository's by-ID observation and returns the result unchanged.
 */
package app.payment.flow

import payment.data.PaymentItemRepository

class PaymentMethodLoader(
    private val paymentMethodRepository: PaymentItemRepository,
) {
    fun loadPaymentMethod(paymentItemId: Int) =
        paymentMethodRepository.observeItemById(paymentItemId)
}
