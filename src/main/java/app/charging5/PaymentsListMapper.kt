/*
 * Groups failed payments into dated sections: each payment's start date is formatted in long
 * style, and payments with the same formatted text share one section, whose rows WelviViaMapper
 * builds.
 */
package app.charging5

import app.welvivia.WelviViaSectionInfoViewState as WelviViaSectionViewState
import app.payment.FailedPaymentItem
import app.presentation.format.LongDateFormatter

class PaymentsListMapper(
    private val formatDateAsLongStyleDateUseCase: LongDateFormatter,
    private val infoViewStateMapper: WelviViaMapper
) {

    fun mapPayments(payments: List<FailedPaymentItem>): List<WelviViaSectionViewState> {
        val formatPaymentDate: (FailedPaymentItem) -> String = { payment ->
            formatDateAsLongStyleDateUseCase.format(payment.startDate)
        }
        // Grouping is by formatted text, not by raw instant. distinct keeps the order in which
        // dates are first seen, so sections follow the input order.
        val uniquePaymentDates =
            payments.map(formatPaymentDate).distinct()

        return uniquePaymentDates.map { sectionDate ->
            WelviViaSectionViewState(
                title = sectionDate,
                transactions = infoViewStateMapper.mapTransactions(
                    payments.filter { payment ->
                        formatPaymentDate(payment) == sectionDate
                    }
                )
            )
        }
    }
}
