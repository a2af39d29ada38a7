package app.welvivia

/**
 * A [ViewState] for a charging history details.
 */
data class WelviViaDetailsViewState(
    val pdfButtonViewState: WelviViaPdfButtonViewState,
    val mapViewState: WelviViaMapViewState,
    val detailsViewState: ChargeHistoryDetailViewState,
    val infoItemViewState: WelviViaInfoItemViewState,
    val discountViewState: WelviViaInfoDiscountViewState
) : SubscriptionHistoryDetailsState
