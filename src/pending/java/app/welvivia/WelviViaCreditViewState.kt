package app.welvivia

import app.money.Money

/**
 * A [ViewState] for a charge history credit.
 */
data class WelviViaCreditViewState(val id: Int, val subtitle: String, val totalAmount: Money, val title: String) :
    WelviViaItem
