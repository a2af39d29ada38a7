/*
 * Holds one charging-session payment: amount, start and end, energy as BigDecimal, address,
 * discount flag, logo and location, plus the shared FailedPaymentItem fields.
 */
package app.payment

import app.money.Money
import java.math.BigDecimal
import navigation.LatLng
import kotlinx.datetime.Instant

data class ChargingPayment(
    override val id: Int,
    val money: Money,
    override val startDate: Instant,
    override val paymentInfo: PaymentInfo?,
    val endDate: Instant,
    val kwhUsed: BigDecimal,
    val address: String,
    val includesDiscount: Boolean,
    val logoUrl: String,
    val latLng: LatLng,
) : FailedPaymentItem
