/*
 * Builds the first screen state of a debt payment warning. It reads the debt status once from the
 * repository, picks a translated title and text for escalated or issued tickets, and adds
 * translated labels for the review-payments and not-now buttons. The returned ViewState always
 * starts as Loading, and its strings stay fixed at creation.
 */
package ralrobex

import app.analytics2.StringFormatter
import app.model.TicketStatus
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.user.DebtStatusRepository
import app.util.DispatcherProvider

class PaymentReviewViewModel(
    private val electroResources: StringFormatter,
    private val debtStatusRepository: DebtStatusRepository,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<PaymentReviewViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val screenState: CommonViewState,
        val title: String,
        val text: String,
        val reviewPaymentsCTA: CommonCallToActionViewState,
        val notNowCTA: CommonCallToActionViewState
    ) : BaseStateViewModel.ViewState {
    }

    override fun createInitialState(): ViewState {
        // The repository's result must be a TicketStatus: the cast throws a ClassCastException for
        // any other type, and for null as well.
        val debtStatus = debtStatusRepository.getDebtStatus() as TicketStatus
        // Other statuses show no title or text
        val (title, text) = when (debtStatus) {
            // ESCALATED uses the payment-method-suspended wording, while ISSUED below uses the
            // payment-failed wording.
            TicketStatus.ESCALATED -> electroResources.format(TranslationKey.DebtWarningPaymentMethodSuspendedTitle) to
                electroResources.format(TranslationKey.DebtWarningPaymentMethodSuspendedText)
            TicketStatus.ISSUED -> electroResources.format(TranslationKey.DebtWarningPaymentFailedTitle) to
                electroResources.format(TranslationKey.DebtWarningPaymentFailedText)
            else -> "" to ""
        }
        return ViewState(
            screenState = CommonViewState.Loading,
            title = title,
            text = text,
            reviewPaymentsCTA = CommonCallToActionViewState(
                buttonText = electroResources.format(TranslationKey.DebtWarningReviewPayments)
            ),
            notNowCTA = CommonCallToActionViewState(
                buttonText = electroResources.format(TranslationKey.NotNow)
            )
        )
    }
}
