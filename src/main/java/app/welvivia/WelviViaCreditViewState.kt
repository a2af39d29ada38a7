package app.welvivia

import app.money.Money

/**
 * A [ViewState] for a charge history credit.
 */
data class WelviViaCreditViewState(override val paymentId: Int, val receiptText: String, val money: Money, val receiptOperatorName: String) :
    WelviViaItem
