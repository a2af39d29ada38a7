/*
 * Holds a full charging receipt: billing components, energy and unit price, site and operator
 * details, token id and PDF URL. Here kwhUsed is a Double, while ChargingPayment uses BigDecimal.
 */
package app.payment

import app.money.Money
import navigation.LatLng
import kotlinx.datetime.Instant

data class ReceiptDetail(
    override val id: Int,
    val money: Money,
    override val startDate: Instant,
    override val paymentInfo: PaymentInfo?,
    val billingComponents: List<PaymentBillingComponent>,
    val endDate: Instant,
    val kwhUsed: Double,
    val pricePerKwh: Money,
    val address: String,
    val city: String,
    val postCode: String,
    val includesDiscount: Boolean,
    val operatorLogoUrl: String,
    val operatorName: String,
    val latLng: LatLng,
    val name: String,
    val tokenId: String,
    val urlPdf: String,
) : FailedPaymentItem
