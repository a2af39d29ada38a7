/*
 * Loads a single payment by id over GraphQL and turns it into the detail model for its
 * payment-source kind. getCharges streams network-first responses as a Flow and maps each one by
 * the runtime type name of the payment source. Receipt sources go to mapTariffPayment and
 * subscription-period sources go to mapFixedPayment. Any other type is logged and emitted as null.
 * Both mappers share toPaymentInfo to turn the optional payment record into a status.
 */
package checkout

import app.common.extensions.roundToDecimals
import app.graphql2.ChargingBillingComponentComponentTypeChoices
import app.graphql2.ReceiptPaymentTypeSchema
import app.graphql2.SubscriptionPeriodPaymentType
import app.graphql3.PaymentQuery
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.data.latlng.toLatLngModel
import app.money.Money
import app.payment.FailedPaymentItem
import app.payment.PaymentBillingComponent
import app.payment.BillingType
import app.payment.ReceiptDetail
import app.payment.SubscriptionReceiptDetails
import result.transformFlow
import result.Result
import app.payment.PaymentInfo
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider

class ChargeRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * NetworkFirst asks the server before the normalized cache and uses the cache only when the
     * network fails. The !! on response data and on payment throw when either is null.
     */
    fun getCharges(paymentId: Int): Flow<Result<FailedPaymentItem?>> {
        val query = PaymentQuery(pk = paymentId)
        // flowOn moves the query and the mapping upstream of it onto the IO dispatcher, while the
        // collector keeps its own context.
        return juicyApolloClient.apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst)
            .toFlow()
            .transformFlow { response -> (response.data!! as PaymentQuery.Data).mapPayment() }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * An unmapped source type yields null instead of an exception, so the flow still emits a value
     * the caller can check for.
     */
    private fun PaymentQuery.Data.mapPayment(): FailedPaymentItem? {
        val gqlData = payment!!
        // The __typename string is compared exactly with the generated schema type names. The
        // matching branch's inline fragment is therefore expected to be non-null when the mapper
        // unwraps it.
        return when(gqlData.paymentSource.__typename) {
            ReceiptPaymentTypeSchema.type.name -> gqlData.mapTariffPayment()
            SubscriptionPeriodPaymentType.type.name -> gqlData.mapFixedPayment()
            else -> {
                // Error-level log with the default tag, only when that severity is enabled
                val logger = Logger
                val tag = logger.tag
                val severity = Severity.Error
                // The severity check comes before the interpolated message is built, so nothing is
                // formatted when error logs are filtered out.
                if (logger.config.minSeverity <= severity) {
                    logger.log(severity, tag, null, "Payment type ${this.payment!!.paymentSource.__typename} does not have a mapping")
                }
                null
            }
        }
    }

    /**
     * The precondition is that the caller has matched the receipt typename, because
     * onReceiptPaymentType!! throws otherwise. operator.logoDark!! also throws when the operator
     * has no dark logo. The gross amount is taken as absolute, so -1250 and 1250 both give 1250
     * minor units. Null location address, city, post code and name become empty strings.
     */
    private fun PaymentQuery.Payment.mapTariffPayment(): ReceiptDetail {
        val gqlData = this.paymentSource.onReceiptPaymentType!!
        return ReceiptDetail(
            id = this.pk,
            money = Money.MinorUnit(abs(this.grossAmount), this.currency.isoCode, this.currency.minorUnitConversion, this.currency.decimalDigits),
            startDate = gqlData.periodStart,
            endDate = gqlData.periodEnd,
            kwhUsed = gqlData.kwhUsed.toDouble().roundToDecimals(2),
            pricePerKwh = Money.MajorUnit(gqlData.pricePerKwh, this.currency.isoCode),
            address = gqlData.location.address ?: "",
            city = gqlData.location.city ?: "",
            postCode = gqlData.location.postalCode ?: "",
            includesDiscount = gqlData.includesDiscount,
            operatorName = gqlData.operator.name,
            tokenId = gqlData.tokenUid,
            name = gqlData.location.name ?: "",
            urlPdf = gqlData.url,
            operatorLogoUrl = gqlData.operator.logoDark!!,
            latLng = gqlData.location.coordinates.toLatLngModel(),
            paymentInfo = this.paymentRecord?.toPaymentInfo(),
            billingComponents = gqlData.billingComponents?.mapNotNull { component ->
                component?.let {
                    // Only five component types are mapped. Any other choice gives null, which
                    // mapNotNull drops together with null list entries. A missing
                    // billingComponents list becomes an empty list.
                    val mappedType = when (it.componentType) {
                        ChargingBillingComponentComponentTypeChoices.ENERGY -> BillingType.CONSUMPTION
                        ChargingBillingComponentComponentTypeChoices.FLAT -> BillingType.FLAT
                        ChargingBillingComponentComponentTypeChoices.PARKING_TIME -> BillingType.IDLE
                        ChargingBillingComponentComponentTypeChoices.TIME -> BillingType.TIME
                        ChargingBillingComponentComponentTypeChoices.DISCOUNT -> BillingType.DISCOUNT
                        else -> null
                    }
                    // Gross and tax amounts are kept in major units of the payment's currency.
                    mappedType?.let { type ->
                        PaymentBillingComponent(
                            type = type,
                            grossAmount = Money.MajorUnit(it.grossAmount, this.currency.isoCode),
                            taxAmount = Money.MajorUnit(it.taxAmount, this.currency.isoCode)
                        )
                    }
                }
            } ?: emptyList()
        )
    }

    /**
     * The precondition is that the subscription-period typename was matched, because
     * onSubscriptionPeriodPaymentType!! throws otherwise.
     */
    private fun PaymentQuery.Payment.mapFixedPayment(): SubscriptionReceiptDetails {
        val gqlData = this.paymentSource.onSubscriptionPeriodPaymentType!!
        // money carries the offer's net fee while totalAmount carries its gross fee. For a net fee
        // of 10 and a gross fee of 12, the receipt shows 10 as the price and 12 as the total.
        val price = Money.MajorUnit(gqlData.subscriptionOffer.netFee, this.currency.isoCode)
        val totalAmount = Money.MajorUnit(gqlData.subscriptionOffer.grossFee, this.currency.isoCode)
        return SubscriptionReceiptDetails(
            id = this.pk,
            money = price,
            startDate = gqlData.startAt,
            paymentInfo = this.paymentRecord?.toPaymentInfo(),
            logoUrl = gqlData.subscriptionOffer.operator.logoDark,
            name = gqlData.subscriptionOffer.operator.name,
            description = gqlData.subscriptionOffer.shortOfferSummary,
            totalAmount = totalAmount,
            vat = Money.MinorUnit(abs(this.taxAmount), this.currency.isoCode),
            urlPdf = gqlData.url
        )
    }

    /**
     * The same statuses as the payments list: exact, case-sensitive matches, anything else UNKNOWN.
     */
    private fun PaymentQuery.PaymentRecord.toPaymentInfo() = PaymentInfo(
        paymentId = this.pk,
        status = PaymentInfo.PaymentStatus.entries.firstOrNull { it.name == this.status }
            ?: PaymentInfo.PaymentStatus.UNKNOWN
    )
}
