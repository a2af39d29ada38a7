/*
 * Turns the repository's result stream for one payment id into detail-screen view states. pageFlow
 * rewraps each emitted Result, and a successful payload is sent by its runtime type to either the
 * charging-session builder or the subscription builder. Both builders share the injected date,
 * money and duration formatters and the string source. The session path also adds a static map
 * image, a help text, a discount badge and a cost breakdown drawn from billing components.
 */
package app.charging5

import app.analytics2.StringFormatter
import app.welvivia.ChargeHistoryDetailViewState
import app.welvivia.WelviViaDetailsViewState
import app.welvivia.WelviViaInfoDiscountViewState
import app.welvivia.WelviViaInfoItemViewState as InfoItemViewState
import app.welvivia.WelviViaMapViewState as MapViewState
import app.welvivia.WelviViaPdfButtonViewState as PdfButtonViewState
import app.welvivia.SubscriptionHistoryDetailViewState
import app.welvivia.SubscriptionHistoryDetailsViewState
import app.welvivia.SubscriptionHistoryDetailsState
import app.map2.StaticImageUrlBuilder
import app.money.MoneyFormatter
import app.payment.BillingType as BillingComponentType
import app.payment.PaymentBillingComponent
import app.payment.ReceiptDetail
import app.payment.SubscriptionReceiptDetails
import app.presentation.format.HoursMinutesDurationFormatter
import app.presentation.format.LongDateFormatter
import app.presentation.format.MediumDateFormatter
import app.presentation.format.ShortDateFormatter
import app.presentation.format.ShortTimeFormatter
import app.repository2.RemoteItemGateway
import result.Result
import result.Results
import app.strings.TranslationKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SessionViewStateMapper(
    private val electroResources: StringFormatter,
    private val formatDurationAsHoursAndMinutesUseCase: HoursMinutesDurationFormatter,
    private val getStaticMapImageUrlUseCase: StaticImageUrlBuilder,
    private val formatDateAsTimeUseCase: ShortTimeFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val paymentInfoRepository: RemoteItemGateway,
    private val formatDateAsMediumStyleDateUseCase: MediumDateFormatter,
    private val formatDateAsLongStyleDateUseCase: LongDateFormatter,
    private val formatDateAsShortStyleDateUseCase: ShortDateFormatter
) {

    /**
     * Emits one Result per upstream emission, in the same order. A successful payload that is
     * neither receipt type becomes success(null), not a failure, so collectors must handle a null
     * state.
     */
    fun pageFlow(paymentId: Int): Flow<Result<SubscriptionHistoryDetailsState?>> {
        val flow = paymentInfoRepository.fetchItem(paymentId)
        return flow.map { result ->
            if (result.isSuccess()) {
                // getOrThrow is only reached after isSuccess returned true.
                val payment = result.getOrThrow()
                val detailsViewState = when (payment) {
                    is ReceiptDetail -> {
                        toSessionState(payment)
                    }

                    is SubscriptionReceiptDetails -> {
                        toTransactionState(payment)
                    }

                    else -> {
                        null
                    }
                }
                Results.success(detailsViewState)
            } else if (result.isFailure()) {
                // Failure is rebuilt rather than passed on so that its value type matches the new
                // flow, and it carries the same exception.
                Results.failure(result.getException())
            } else {
                // Any result that is neither success nor failure is treated as loading.
                Results.loading()
            }
        }
    }

    /**
     * Builds the charging-session screen: a map centred on receipt.latLng, the cost breakdown, a
     * help text, a PDF button pointing at receipt.urlPdf, and a discount badge. The badge label is
     * formatted whatever includesDiscount holds; only the flag reflects the receipt.
     */
    private fun toSessionState(receipt: ReceiptDetail): WelviViaDetailsViewState {
        val mapViewState = MapViewState(
            staticMapUrl = getStaticMapImageUrlUseCase.buildCenterUrl(
                latLng = receipt.latLng
            )
        )

        val chargeDetails = buildCostDetails(
            receipt = receipt
        )
        val infoViewState = InfoItemViewState(
            text = electroResources.format(TranslationKey.WelviViaSessionHelp)
        )
        val pdfButtonViewState = PdfButtonViewState(
            buttonText = electroResources.format(
                TranslationKey.WelviViaDetailPdfButtonText
            ), pdfUrl = receipt.urlPdf
        )
        val infoDiscountViewState = WelviViaInfoDiscountViewState(
            includesDiscount = receipt.includesDiscount,
            badgeLabel = electroResources.format(TranslationKey.WelviViaReceiptDiscount)
        )
        return WelviViaDetailsViewState(
            pdfButtonViewState = pdfButtonViewState,
            mapViewState = mapViewState,
            detailsViewState = chargeDetails,
            infoItemViewState = infoViewState,
            discountViewState = infoDiscountViewState,
        )
    }

    /**
     * Subscription receipts get no map, help text or discount badge, and their title always comes
     * from the same translation key.
     */
    private fun toTransactionState(receipt: SubscriptionReceiptDetails): SubscriptionHistoryDetailsViewState {
        val chargeDetails = buildTransactionDetails(
            receipt = receipt
        )

        val pdfButtonViewState = PdfButtonViewState(
            buttonText = electroResources.format(
                TranslationKey.WelviViaDetailPdfButtonText
            ), pdfUrl = receipt.urlPdf
        )
        return SubscriptionHistoryDetailsViewState(
            pdfButtonViewState = pdfButtonViewState,
            detailsViewState = chargeDetails,
            title = electroResources.format(TranslationKey.SubscriptionReceiptDetailsTitle)
        )
    }

    private fun buildCostDetails(
        receipt: ReceiptDetail
    ): ChargeHistoryDetailViewState {
        // The start date is shown three ways: as a medium date, a short date and a time.
        // totalDuration is endDate minus startDate, so a 10:00 start and an 11:30 end give ninety
        // minutes. kWh is rendered with a plain string template, without the two-decimal
        // formatting used in list rows. Each of the five component costs is looked up by
        // BillingComponentType using the gross amount, and when findAmount returns null the field
        // stays null rather than becoming a formatted zero.
        return ChargeHistoryDetailViewState(
            operatorLogoUrl = receipt.operatorLogoUrl,
            operatorName = receipt.operatorName,
            name = receipt.name,
            address = receipt.address,
            city = receipt.city,
            postCode = receipt.postCode,
            date = formatDateAsMediumStyleDateUseCase.format(receipt.startDate),
            shortDate = formatDateAsShortStyleDateUseCase.format(receipt.startDate),
            cardUid = receipt.tokenId,
            totalEnergyConsumption = "${receipt.kwhUsed}",
            totalEnergyConsumptionCost = receipt.billingComponents.findAmount(
                billingComponentType = BillingComponentType.CONSUMPTION,
                map = PaymentBillingComponent::grossAmount
            )?.toMoneyText(moneyFormatter),
            priceKWH = moneyFormatter.format(receipt.pricePerKwh),
            startDate = formatDateAsTimeUseCase.format(receipt.startDate),
            endDate = formatDateAsTimeUseCase.format(receipt.endDate),
            totalDuration = formatDurationAsHoursAndMinutesUseCase.format(
                receipt.endDate.minus(receipt.startDate)
            ),
            totalTimeCost = receipt.billingComponents.findAmount(
                billingComponentType = BillingComponentType.TIME,
                map = PaymentBillingComponent::grossAmount
            )?.toMoneyText(moneyFormatter),
            totalIdleTimeCost = receipt.billingComponents.findAmount(
                billingComponentType = BillingComponentType.IDLE,
                map = PaymentBillingComponent::grossAmount
            )?.toMoneyText(moneyFormatter),
            connectionFee = receipt.billingComponents.findAmount(
                billingComponentType = BillingComponentType.FLAT,
                map = PaymentBillingComponent::grossAmount
            )?.toMoneyText(moneyFormatter),
            totalDiscount = receipt.billingComponents.findAmount(
                billingComponentType = BillingComponentType.DISCOUNT,
                map = PaymentBillingComponent::grossAmount
            )?.toMoneyText(moneyFormatter),
            totalCost = moneyFormatter.format(receipt.money)
        )
    }

    /**
     * amount comes from money, totalCost from totalAmount, and vat is formatted on its own. Labels
     * come from fixed translation keys. Dates use long and short style, whereas the session
     * breakdown uses medium and short.
     */
    private fun buildTransactionDetails(
        receipt: SubscriptionReceiptDetails
    ): SubscriptionHistoryDetailViewState {
        return SubscriptionHistoryDetailViewState(
            iconUrl = receipt.logoUrl,
            shortSummary = receipt.description,
            name = receipt.name,
            amount = moneyFormatter.format(receipt.money),
            totalCost = moneyFormatter.format(receipt.totalAmount),
            totalCostLabel =
            electroResources.format(TranslationKey.ReceiptTotalCostLabelKey),
            vat = moneyFormatter.format(receipt.vat),
            vatLabel =
                electroResources.format(
                    TranslationKey.ReceiptVatLabelKey
                ),
            receiptDate = formatDateAsLongStyleDateUseCase.format(receipt.startDate),
            receiptShortDate = formatDateAsShortStyleDateUseCase.format(receipt.startDate)
        )
    }
}
