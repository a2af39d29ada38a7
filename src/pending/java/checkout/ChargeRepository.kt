package checkout

import extensions.round
import app.graphql2.ChargingBillingComponentComponentTypeChoices
import app.graphql2.ReceiptPaymentTypeSchema
import app.graphql2.SubscriptionPeriodPaymentType
import app.graphql3.PaymentQuery
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import latlng.toLatLngModel
import app.money.Money
import payment.ChargingReceiptDetail
import app.payment.PaymentBillingComponent
import payment.PaymentBillingComponentType
import app.payment.ReceiptDetail
import payment.SubscriptionReceiptDetail
import result.transformFlow
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider

class ChargeRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Emits null when the payment type has no mapping. A null c or a null payment or paymentSource
     * throws inside the transform rather than emitting null.
     */
    fun getCharges(paymentId: Int): Flow<ReceiptDetail?> {
        val query = PaymentQuery(paymentId = paymentId)
        return o6.o_2.g(juicyApolloClient.apolloClient().s(query), o6.j_2.NetworkFirst)
            .h()
            .transformFlow { response -> (response.c!! as PaymentQuery.Data).mapPayment() }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Dispatches on the GraphQL typename. Only receipt and subscription-period sources are mapped;
     * every other type is logged and yields null.
     */
    private fun PaymentQuery.Data.mapPayment(): ReceiptDetail? {
        val gqlData = payment!!
        return when(gqlData.paymentSource!!.typename) {
            ReceiptPaymentTypeSchema.type.b() -> gqlData.mapTariffPayment()
            SubscriptionPeriodPaymentType.type.b() -> gqlData.mapFixedPayment()
            else -> {
                // Error-level log with the default tag, only when that severity is enabled
                val logger = X4.j_2.c
                val tag = logger.d()
                val severity = X4.p_2.Error
                if (logger.a().b() <= severity) {
                    logger.c(severity, tag, null, "Payment type ${this.payment!!.paymentSource!!.typename} does not have a mapping")
                }
                // Returning null rather than throwing lets the flow keep emitting for unmapped
                // payment types.
                null
            }
        }
    }

    /**
     * Requires onReceiptPaymentType and operator.logoUrl to be non-null, or this throws.
     * grossAmount uses abs, so the receipt amount is positive whatever sign the backend sends.
     * Missing address, city, post code or site name become empty strings.
     */
    private fun PaymentQuery.Payment.mapTariffPayment(): ChargingReceiptDetail {
        val gqlData = this.paymentSource.onReceiptPaymentType!!
        return ChargingReceiptDetail(
            id = this.pk,
            grossAmount = Money.MinorUnits(abs(this.grossAmount), this.currency.isoCode, this.currency.decimalPlaces, this.currency.subunits),
            purchasedAt = gqlData.periodStart,
            expiredAt = gqlData.periodEnd,
            energyConsumed = g6.b_2.a(gqlData.kwhUsed).toDouble().round(2),
            pricePerKwh = Money.MajorUnits(gqlData.pricePerKwh, this.currency.isoCode),
            street = gqlData.location.address ?: "",
            city = gqlData.location.city ?: "",
            postCode = gqlData.location.postCode ?: "",
            includesDiscount = gqlData.includesDiscount,
            operatorName = gqlData.operator.name,
            tokenUid = gqlData.tokenUid,
            siteName = gqlData.location.name ?: "",
            selfServiceUrl = gqlData.url,
            operatorLogo = gqlData.operator.logoUrl!!,
            latLngModel = gqlData.location.latLng.toLatLngModel(),
            paymentInfo = this.paymentRecord?.toPaymentInfo(),
            billingComponents = gqlData.billingComponents?.mapNotNull { component ->
                component?.let {
                    // ENERGY maps to CONSUMPTION and PARKING_TIME to IDLE. Null entries and
                    // unlisted component types are dropped, and a null list gives an empty one.
                    val mappedType = when (it.componentType) {
                        ChargingBillingComponentComponentTypeChoices.ENERGY -> PaymentBillingComponentType.CONSUMPTION
                        ChargingBillingComponentComponentTypeChoices.FLAT -> PaymentBillingComponentType.FLAT
                        ChargingBillingComponentComponentTypeChoices.PARKING_TIME -> PaymentBillingComponentType.IDLE
                        ChargingBillingComponentComponentTypeChoices.TIME -> PaymentBillingComponentType.TIME
                        ChargingBillingComponentComponentTypeChoices.DISCOUNT -> PaymentBillingComponentType.DISCOUNT
                        else -> null
                    }
                    mappedType?.let { type ->
                        PaymentBillingComponent(
                            billingType = type,
                            grossAmount = Money.MajorUnits(it.grossAmount, this.currency.isoCode),
                            taxAmount = Money.MajorUnits(it.taxAmount, this.currency.isoCode)
                        )
                    }
                }
            } ?: emptyList()
        )
    }

    /**
     * Requires onSubscriptionPeriodPaymentType to be non-null. grossAmount is the offer price, not
     * the payment's own grossAmount. Price and total are major units, while tax is minor units
     * taken as abs of the payment's taxAmount.
     */
    private fun PaymentQuery.Payment.mapFixedPayment(): SubscriptionReceiptDetail {
        val gqlData = this.paymentSource.onSubscriptionPeriodPaymentType!!
        val price = Money.MajorUnits(g6.b_2.a(gqlData.subscriptionOffer.price).toDouble(), this.currency.isoCode)
        val totalAmount = Money.MajorUnits(g6.b_2.a(gqlData.subscriptionOffer.totalAmount).toDouble(), this.currency.isoCode)
        return SubscriptionReceiptDetail(
            id = this.pk,
            grossAmount = price,
            purchasedAt = gqlData.startAt,
            paymentInfo = this.paymentRecord?.toPaymentInfo(),
            operatorLogo = gqlData.subscriptionOffer.product.logoUrl,
            operatorName = gqlData.subscriptionOffer.product.name,
            description = gqlData.subscriptionOffer.description,
            totalAmount = totalAmount,
            taxAmount = Money.MinorUnits(abs(this.taxAmount), this.currency.isoCode),
            selfServiceUrl = gqlData.url
        )
    }
}
