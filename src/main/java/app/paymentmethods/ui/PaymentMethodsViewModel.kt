package app.paymentmethods.ui

import app.analytics2.StringFormatter
import app.charging3.CountryFeatureFlags
import app.model.TicketStatus
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.payment.flow.PaymentMethodsStateMapper
import app.payment.flow.SetupIntentResultHandler
import app.account2.ChallengeRepository
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.user.DebtStatusRepository
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentMethodRepository
import paymentmethod.SetupResult
import result.Result
import result.onFailure
import result.onLoading
import result.onSuccess
import settingsstore.StoredStringSetting

/**
 * The payment methods screen: the signed-in user's stored methods, adding a card through a Stripe
 * set-up intent (or a Kraken account through its OAuth page where payment options are offered),
 * setting the preferred method and deleting one.
 */
class PaymentMethodsViewModel(
    private val dispatchers: DispatcherProvider,
    private val paymentItemRepository: PaymentMethodRepository,
    private val errorViewStateFactory: ErrorViewStateFactory,
    private val stringFormatter: StringFormatter,
    private val debtStatusRepository: DebtStatusRepository,
    private val challengeRepository: ChallengeRepository,
    private val countryFeatureFlags: CountryFeatureFlags,
    private val countryCodeFetcher: StoredStringSetting,
    private val stateMapper: PaymentMethodsStateMapper,
    private val setupIntentResultHandler: SetupIntentResultHandler,
) : BaseStateViewModel<PaymentMethodsViewModel.ViewState>(dispatchers) {

    /** The set-up intent the payment sheet is opened with. */
    class SetupIntent(val clientKey: String)

    data class Labels(val editButtonTitle: String)

    data class ViewState(
        val screenState: CommonViewState,
        val commonToolbarViewState: CommonToolbarViewState,
        val commonAlertViewState: CommonAlertViewState?,
        val paymentMethods: UIPaymentMethodBase?,
        val debtStatus: TicketStatus,
        val labels: Labels,
        val isEditing: Boolean,
        val primaryButton: CommonButtonViewState,
        val secondaryButton: CommonButtonViewState?,
        val isSecondaryEnabled: Boolean,
        val requiresAccountSelection: Boolean,
    ) : BaseStateViewModel.ViewState

    override fun onConfirm() {
        super.onConfirm()
        loadPaymentMethods()
        completeKrakenRegistration()
    }

    /** The screen is left (for the select-account screen, among others): the account choice is asked once. */
    override fun onDismiss() {
        updateState { it.copy(requiresAccountSelection = false) }
        super.onDismiss()
    }

    /**
     * The code a Kraken callback link brings completes the registration started from this screen;
     * the account to pay from is then chosen on the select-account screen.
     */
    private fun completeKrakenRegistration() {
        challengeRepository.observeChallenge()
            .onFailure(::showError)
            .onSuccess { updateState { it.copy(requiresAccountSelection = true) } }
            .launchIn(scope)
    }

    private fun loadPaymentMethods() {
        paymentItemRepository.fetchPaymentMethods()
            .onLoading { updateState { it.copy(screenState = CommonViewState.Empty) } }
            .onFailure(::showError)
            .onSuccess { methods ->
                updateState {
                    it.copy(
                        screenState = CommonViewState.Loading,
                        paymentMethods = stateMapper.mapPaymentMethods(methods),
                        debtStatus = debtStatusRepository.getDebtStatus(),
                    )
                }
            }
            .launchIn(scope)
    }

    /** Runs a change on the server and shows the list again once it is done. */
    private fun changeThenReload(change: Flow<Result<*>>) {
        change.onFailure(::showError).onSuccess { loadPaymentMethods() }.launchIn(scope)
    }

    private fun showError(exception: Exception) {
        updateState { it.copy(screenState = errorViewStateFactory.createErrorState(exception)) }
    }

    fun setPaymentCardAsDefault(id: Int) = changeThenReload(paymentItemRepository.fetchLinkEnabled(id))

    fun deletePaymentCard(id: Int) = changeThenReload(paymentItemRepository.fetchPaymentMethod(id))

    fun toggleEditMode() = updateState {
        it.copy(isEditing = !it.isEditing, labels = labels(!it.isEditing))
    }

    /**
     * Asks the server for a set-up intent and hands it to [present] on the main thread; the
     * sheet's result stores the new card (or shows why it failed).
     */
    fun showPaymentSheet(present: (SetupIntent, (SetupResult) -> Unit) -> Unit) {
        paymentItemRepository.fetchCards()
            .onFailure(::showError)
            .onSuccess { intent ->
                withContext(dispatchers.main) {
                    present(SetupIntent(intent.key)) { result -> onSetupResult(result, intent.id) }
                }
            }
            .launchIn(scope)
    }

    /**
     * The set-up intent's result goes through [SetupIntentResultHandler]: a finished set-up stores the card
     * (the cached profile then has a valid payment instruction) and the list shows again; a failed one, or a
     * card the server cannot store, shows why.
     */
    private fun onSetupResult(result: SetupResult, setupIntentId: String) {
        setupIntentResultHandler.handleSetupIntentResult(result, setupIntentId)
            .onFailure { exception ->
                updateState {
                    it.copy(
                        commonAlertViewState = CommonAlertViewState(
                            title = stringFormatter.format(TranslationKey.PaymentFailed),
                            text = exception.message.orEmpty(),
                            buttonText = stringFormatter.format(TranslationKey.CommonButtonWordOkay),
                            id = CARD_RESULT_ALERT,
                        ),
                    )
                }
            }
            .onSuccess { loadPaymentMethods() }
            .launchIn(scope)
    }

    /** The Kraken OAuth page for the user's country; its challenge is kept for the callback. */
    fun getExternalPaymentUri(open: (String) -> Unit) {
        scope.launch {
            val uri = challengeRepository.verifyCode(countryCodeFetcher.value.orEmpty())
            if (uri == null) {
                updateState { it.copy(screenState = errorViewStateFactory.createGenericErrorState()) }
                return@launch
            }
            withContext(dispatchers.main) { open(uri) }
        }
    }

    fun handleCardResult(alertId: String?) {
        dismissAlert()
        if (alertId == CARD_RESULT_ALERT) loadPaymentMethods()
    }

    fun dismissAlert() = updateState { it.copy(commonAlertViewState = null) }

    fun resetScreenState() = updateState { it.copy(screenState = CommonViewState.Loading) }

    private fun labels(isEditing: Boolean) = Labels(
        editButtonTitle = stringFormatter.format(if (isEditing) TranslationKey.CommonButtonWordDone else TranslationKey.Remove),
    )

    override fun createInitialState(): ViewState {
        val paymentOptions = countryFeatureFlags.isPaymentOptionSelectionEnabled()
        val addCard = CommonButtonViewState(stringFormatter.format(TranslationKey.AddPaymentCardButtonTitle))
        return ViewState(
            screenState = CommonViewState.Empty,
            commonToolbarViewState = CommonToolbarViewState(
                title = stringFormatter.format(TranslationKey.ProfileAddPaymentMethodOptionKey),
            ),
            commonAlertViewState = null,
            paymentMethods = null,
            debtStatus = debtStatusRepository.getDebtStatus(),
            labels = labels(isEditing = false),
            isEditing = false,
            primaryButton = if (paymentOptions) {
                CommonButtonViewState(stringFormatter.format(TranslationKey.AddPaymentOptionsAddOctoButtonTitle))
            } else {
                addCard
            },
            secondaryButton = addCard.takeIf { paymentOptions },
            isSecondaryEnabled = paymentOptions,
            requiresAccountSelection = false,
        )
    }

    private companion object {
        const val CARD_RESULT_ALERT = "card_result"
    }
}
