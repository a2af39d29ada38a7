/*
 * Screen state that combines a title, a PDF button and one entry's details.
 */
package app.welvivia

data class SubscriptionHistoryDetailsViewState(
    val title: String,
    val pdfButtonViewState: WelviViaPdfButtonViewState,
    val detailsViewState: SubscriptionHistoryDetailViewState
) : SubscriptionHistoryDetailsState
