/*
 * Drives the failed-payments screen by building an initial state from the current debt status,
 * then rewriting it for each loading, failure or success emission of the unsettled-payments stream
 * started in onConfirm. Every change goes through updateState with a copy of the previous
 * ViewState, so fields a branch does not touch, such as the toolbar and intro text, keep their
 * initial values. The debt status is read from the repository both at creation and again on each
 * non-empty result, and alertFor turns it into either a suspended or a warning banner. The
 * collection is launched in scope, so it lives as long as that scope does.
 */
package app.debt.failedpayments

import app.debt.UnsettledPaymentsUseCase
import app.model.TicketStatus
import app.models.BaseStateViewModel
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonButtonViewState
import app.models.CommonViewState
import app.payment.FailedPaymentItem
import app.presentation.format.ErrorViewStateFactory
import app.analytics2.ElectroResources
import app.strings.TranslationKey
import app.user.DebtStatusRepository
import app.util.DispatcherProvider
import domain.profile.UnsettledPaymentMapper
import navigation.AnimationType
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import result.onLoading
import result.onSuccess

class FailedPaymentsViewModel(
    private val electroResources: ElectroResources,
    private val fetchUnsettledPaymentsUseCase: UnsettledPaymentsUseCase,
    private val errorViewStateCreator: ErrorViewStateFactory,
    private val debtStatusRepository: DebtStatusRepository,
    private val paymentToFailedPaymentsItemViewStateMapper: UnsettledPaymentMapper,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<FailedPaymentsViewModel.ViewState>(dispatcherProvider) {

    /**
     * Single state object for the screen: screenState carries the loading, error or
     * payment-complete view, while failedPaymentItems, alertViewState and debtStatus hold the list
     * and its banner.
     */
    data class ViewState(
        val commonToolbarViewState: CommonToolbarViewState,
        val screenState: CommonViewState,
        val failedPaymentItems: List<FailedPayment>,
        val introText: String,
        val alertViewState: AlertViewState,
        val debtStatus: TicketStatus
    ) : BaseStateViewModel.ViewState

    /**
     * The base onConfirm runs first; each call then launches a new collection of the stream in
     * scope.
     */
    override fun onConfirm() {
        super.onConfirm()
        fetchUnsettledPaymentsUseCase.observeUnsettledPayments()
            .onLoading {
                updateState { it.copy(screenState = CommonViewState.Loading) }
            }
            .onFailure {
                applyError(it)
            }
            .onSuccess {
                // No unsettled payments left means every debt has been paid
                if (it.isEmpty()) {
                    showNoDebts()
                } else {
                    val failedPaymentItems = mapPayments(it)
                    // Read again here rather than taken from the initial state, so the banner
                    // matches the status at the time the payments arrive; for example an ESCALATED
                    // status now gives the suspended alert.
                    val debtStatus = debtStatusRepository.getDebtStatus()
                    updateState {
                        successState(debtStatus, failedPaymentItems, it)
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * mapNotNull drops every payment the mapper returns null for, so three unsettled payments can
     * yield fewer than three rows.
     */
    private fun mapPayments(unsettledPayments: List<FailedPaymentItem>) = unsettledPayments.mapNotNull {
        paymentToFailedPaymentsItemViewStateMapper.toUnsettledPaymentUi(it)
    }

    private fun showNoDebts() {
        updateState { noDebtsState(it) }
    }

    private fun applyError(exception: Exception) {
        updateState { errorState(exception, it) }
    }

    /**
     * Only screenState changes, to the payment-complete animation with a finish button; the
     * previous list and alert stay in the copied state.
     */
    private fun noDebtsState(state: ViewState) = state.copy(
        screenState = CommonViewState.Success(
            CommonSuccessViewState(
                animationType = AnimationType.PAYMENT_SUCCESS,
                title = electroResources.format(TranslationKey.PaymentComplete),
                subtitle = electroResources.format(TranslationKey.FailedPaymentSuccessSubtitle),
                primaryButton = CommonButtonViewState(electroResources.format(TranslationKey.CommonButtonFinish))
            )
        )
    )

    /**
     * The factory chooses the error view from the exception; items and alert from any earlier
     * success are kept.
     */
    private fun errorState(
        exception: Exception,
        state: ViewState
    ) = state.copy(
        screenState = errorViewStateCreator.createErrorState(exception)
    )

    /**
     * List, alert and status are replaced together, so the banner and the stored status always
     * come from the same repository read.
     */
    private fun successState(
        debtStatus: TicketStatus,
        failedPaymentItems: List<FailedPayment>,
        state: ViewState
    ) = state.copy(
        screenState = CommonViewState.Loading,
        failedPaymentItems = failedPaymentItems,
        alertViewState = alertFor(debtStatus),
        debtStatus = debtStatus
    )

    /**
     * Only ESCALATED maps to the suspended alert; any other TicketStatus value gets the warning.
     */
    private fun alertFor(status: TicketStatus): AlertViewState = if (status == TicketStatus.ESCALATED) {
        AlertViewState(
            message = electroResources.format(TranslationKey.FailedPaymentsCardSuspended),
            severity = AlertSeverity.SUSPENDED
        )
    } else {
        AlertViewState(
            message = electroResources.format(TranslationKey.FailedPaymentsWarning),
            severity = AlertSeverity.WARNING
        )
    }

    /**
     * The repository is read synchronously so the banner is set before any payment loads; the list
     * starts empty and the screen starts in Loading.
     */
    override fun createInitialState(): ViewState {
        val debtStatus = debtStatusRepository.getDebtStatus()
        return ViewState(
            commonToolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.FailedPaymentsTitle)
            ),
            screenState = CommonViewState.Loading,
            failedPaymentItems = emptyList(),
            introText = electroResources.format(TranslationKey.FailedPaymentsIntroText),
            alertViewState = alertFor(debtStatus),
            debtStatus = debtStatus
        )
    }
}
