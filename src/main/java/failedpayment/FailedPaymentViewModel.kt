/*
 * Drives the screen for settling one failed payment, picked out by paymentId. The initial state
 * looks that payment up in the session's unsettled list and shows a generic error if it is absent.
 * Confirming starts a chain: fetchBrands initializes paymentConfig, then payment methods load and
 * one becomes the selected method. Separately, processClientSecret fetches the secret and customer
 * keys for the UI, which later passes the secret and the setup outcome back to onPaymentResult.
 * Each flow is collected in the view model's scope, and each state change is a copy made through
 * updateState.
 */
package failedpayment

import app.analytics.AnalyticsDispatcher
import app.analytics.ClientSecretFetchedEvent
import app.analytics.ClientSecretReceivedEvent
import app.analytics.DebtPaymentDetailsHelpClickedEvent
import app.analytics.IntercomTracker
import app.analytics2.Logger as Announcer
import app.analytics2.AppConfigFetcher
import app.analytics2.ElectroResources
import app.payment.PaymentConfig
import app.debt.failedpayments.FailedPayment
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.payment.flow.ClientSecretParser
import app.payment.flow.FailedPaymentResultHandler
import app.paymentmethods.ui.PaymentMethodItem
import app.paymentmethods.ui.toUiPaymentMethods
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.util.DispatcherProvider
import co.touchlab.kermit.Logger
import domain.profile.UnsettledPaymentMapper
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import paymentmethod.PaymentMethod
import paymentmethod.SetupResult
import payment.PaymentMethodRepository as PaymentItemRepository
import payment.data.PaymentRemoteRepository
import result.onFailure
import result.onLoading
import result.onSuccess
import sessiondata.SessionRepository

class FailedPaymentViewModel(
    private val paymentId: Int,
    private val electroResources: ElectroResources,
    private val appConfigFetcher: AppConfigFetcher,
    private val failedPaymentsRepository: PaymentRemoteRepository,
    private val paymentMethodRepository: PaymentItemRepository,
    private val errorViewStateCreator: ErrorViewStateFactory,
    private val analyticsService: AnalyticsDispatcher,
    private val dispatcherProvider: DispatcherProvider,
    private val handleProcessPaymentResultUseCase: FailedPaymentResultHandler,
    private val announcer: Announcer,
    private val paymentConfig: PaymentConfig,
    private val extractStripePaymentIntentIdFromClientSecretUseCase: ClientSecretParser,
    private val unsettledPaymentsRepository: SessionRepository,
    private val intercomTracker: IntercomTracker,
    private val paymentToFailedPaymentsItemViewStateMapper: UnsettledPaymentMapper,
) : BaseStateViewModel<FailedPaymentViewModel.ViewState>(dispatcherProvider) {

    /**
     * Builds an error state from the exception through the factory when one is given. Without one,
     * as with an empty method list, it falls back to the generic error state.
     */
    private fun handleFailure(exception: Exception? = null) {
        val errorViewState: CommonViewState = exception?.let {
            errorViewStateCreator.createErrorState(it)
        } ?: errorViewStateCreator.createGenericErrorState()

        updateState { it.copy(screenState = errorViewState) }
    }

    /**
     * Each loading emission from the brand or method flows sets the screen state to Empty.
     */
    private fun handleLoading() {
        updateState { it.copy(screenState = CommonViewState.Empty) }
    }

    /**
     * An empty list counts as a failure, so the selected method stays as it was (null at first)
     * and a generic error is shown. Otherwise the methods become UI items, one is picked by
     * findPreferredMethod, and the screen state is set to Loading in the same copy.
     */
    private fun handlePaymentMethodsDisplay(result: List<PaymentMethod>) {
        if (result.isEmpty()) {
            handleFailure()
            return
        }

        val paymentMethodViewStates = result.toUiPaymentMethods(
            electroResources = electroResources,
        )
        val initialPaymentMethod = paymentMethodViewStates.findPreferredMethod()

        updateState {
            it.copy(
                screenState = CommonViewState.Loading,
                paymentMethod = initialPaymentMethod,
            )
        }
    }

    /**
     * The brand string must reach paymentConfig.initialize before payment methods load, so
     * loadFailedPayments is called only from the success branch. A failure here stops the chain
     * and shows the error.
     */
    private fun observePaymentMethodId() {
        paymentMethodRepository.fetchBrands()
            .onLoading<String> { handleLoading() }
            .onFailure { ex -> handleFailure(ex) }
            .onSuccess {
                paymentConfig.initialize(it)
                loadFailedPayments()
            }
            .launchIn(scope)
    }

    /**
     * Only the upstream fetch runs on the io dispatcher, because flowOn applies to the operators
     * above it. The handlers below run in the scope's context.
     */
    private fun loadFailedPayments() {
        paymentMethodRepository.fetchPaymentMethods()
            .flowOn(dispatcherProvider.io)
            .onLoading { handleLoading() }
            .onFailure { ex -> handleFailure(ex) }
            .onSuccess { result -> handlePaymentMethodsDisplay(result) }
            .launchIn(scope)
    }

    /**
     * Uses the argument, not the constructor's paymentId, for both the Intercom event and the
     * analytics event.
     */
    fun trackGetHelp(paymentId: Int) {
        intercomTracker.logEvent2(
            name = "get_failed_payment_help",
            map = mapOf("payment_id" to paymentId.toString()),
        )
        analyticsService.trackEvent(
            event = DebtPaymentDetailsHelpClickedEvent(paymentId),
        )
    }

    /**
     * The two checks are independent, but a parse result is either success or failure, so exactly
     * one branch runs. Only a parsed intent id reaches the handler. Emissions from the handler
     * that are neither success nor failure are ignored, and a parse failure shows the error
     * without calling the handler.
     */
    fun onPaymentResult(paymentResult: SetupResult, clientSecret: String, onSuccess: () -> Unit) {
        val result = extractStripePaymentIntentIdFromClientSecretUseCase.parseClientSecret(clientSecret)

        if (result.isSuccess()) {
            val stripePaymentId = result.getOrThrow()
            handleProcessPaymentResultUseCase.handleFailedPaymentResult(
                paymentResult,
                stripePaymentId,
            )
                .onEach {
                    // onSuccess is called for every success emission the handler flow produces.
                    if (it.isSuccess()) {
                        onSuccess()
                    } else if (it.isFailure()) {
                        handleFailure(it.getException())
                    }
                }
                .launchIn(scope)
        }

        if (result.isFailure()) {
            handleFailure(result.getException())
        }
    }

    /**
     * Entries with a null paymentInfo never match. If no entry matches, mapped is null, so
     * failedPayment is null and the screen starts on the generic error state. A match starts it on
     * Loading instead.
     */
    override fun createInitialState(): ViewState {
        val unsettledPayment = unsettledPaymentsRepository.currentValue
            .firstOrNull { it.paymentInfo?.paymentId == paymentId }
        val mapped = unsettledPayment
            ?.let { paymentToFailedPaymentsItemViewStateMapper.toUnsettledPaymentUi(it) }

        // All texts are resolved once here, so they do not change for the life of this state.
        return ViewState(
            screenState = mapped?.let { CommonViewState.Loading } ?: errorViewStateCreator.createGenericErrorState(),
            commonToolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.FailedPaymentsTitle),
            ),
            paymentMethod = null,
            paymentId = paymentId,
            introText = electroResources.format(TranslationKey.FailedPaymentsIntroText),
            paymentMethodText = electroResources.format(TranslationKey.FailedPaymentDetailsChoosePaymentText),
            alertPayIssueText = electroResources.format(TranslationKey.FailedPaymentDetailsAlertPayIssueText),
            alertInsufficientFundsText = electroResources.format(TranslationKey.FailedPaymentDetailsAlertInsufficientFundsText),
            alertNotPermittedText = electroResources.format(TranslationKey.FailedPaymentDetailsAlertNotPermittedText),
            alertButtonText = electroResources.format(TranslationKey.FailedPaymentDetailsAlertButtonText),
            payButtonText = electroResources.format(TranslationKey.FailedPaymentDetailsButtonPayNowText),
            needHelpButtonText = electroResources.format(TranslationKey.FailedPaymentDetailsButtonNeedHelpText),
            failedPayment = mapped,
            isRunningPreLaunchReport = appConfigFetcher.isDebug(),
        )
    }

    /**
     * Nothing is written to the view state here. On failure the analytics event is tracked, the
     * exception is logged, a translated message is announced and the callback is never invoked. On
     * success the three values go to the callback in declaration order.
     */
    fun processClientSecret(
        onClientSecretReceived: (
            clientSecret: String,
            customerId: String,
            customerEphemeralKey: String,
        ) -> Unit,
    ) {
        failedPaymentsRepository
            .getPaymentById(paymentId = paymentId)
            .flowOn(dispatcherProvider.io)
            .onFailure { exception ->
                analyticsService.trackEvent(ClientSecretReceivedEvent)
                Logger.e(exception) { "Payment failure: ${exception.message}" }
                announcer.log(electroResources.format(TranslationKey.PaymentFailed))
            }
            .onSuccess {
                analyticsService.trackEvent(event = ClientSecretFetchedEvent)
                onClientSecretReceived(it.clientSecret, it.customerId, it.customerEphemeralKey)
            }
            .launchIn(scope)
    }

    /**
     * super.onConfirm runs first. Each call then launches a new brand collection, so repeated
     * confirms run the chain again in parallel collections.
     */
    override fun onConfirm() {
        super.onConfirm()
        observePaymentMethodId()
    }

    /**
     * An immutable snapshot of the screen. The texts are fixed at creation, while screenState and
     * paymentMethod are the fields the handlers replace through copies.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val commonToolbarViewState: CommonToolbarViewState,
        val paymentMethod: PaymentMethodItem?,
        val paymentId: Int,
        val introText: String,
        val paymentMethodText: String,
        val alertPayIssueText: String,
        val alertInsufficientFundsText: String,
        val alertNotPermittedText: String,
        val alertButtonText: String,
        val payButtonText: String,
        val needHelpButtonText: String,
        val failedPayment: FailedPayment?,
        val isRunningPreLaunchReport: Boolean,
    ) : BaseStateViewModel.ViewState
}
