package app.payment

import app.money.Money
import java.math.BigDecimal
import navigation.LatLng
import sq.h_2

/**
 * kwhUsed is a BigDecimal here but a Double in ReceiptDetail, so moving between them needs an
 * explicit conversion.
 */
data class ChargingPayment(
    override val id: Int,
    val money: Money,
    override val startDate: h_2,
    override val paymentInfo: PaymentInfo?,
    val endDate: h_2,
    val kwhUsed: BigDecimal,
    val address: String,
    val includesDiscount: Boolean,
    val logoUrl: String,
    val latLng: LatLng,
) : FailedPaymentItem
