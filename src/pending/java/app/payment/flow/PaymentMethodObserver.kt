/*
 * Exposes the repository's select-item observation for one payment item ID, adding no logic of its
 * own.
 */
package app.payment.flow

import payment.data.PaymentItemRepository

class PaymentMethodObserver(
    private val paymentMethodRepository: PaymentItemRepository,
) {
    fun observePaymentMethod(paymentItemId: Int) =
        paymentMethodRepository.observeSelectItem(paymentItemId)
}
