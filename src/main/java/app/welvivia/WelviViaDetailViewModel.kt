/*
 * Drives a screen that maps where the user has charged. onConfirm checks for a session token,
 * fetches transactions from the repository and turns the result into one screen state. A missing
 * token gives a not-logged-in error, a null response gives a generic error, and a response with no
 * charging payments gives an empty-history state. Otherwise a static map URL is built from the
 * distinct coordinates of the charging payments. Every change goes through updateState with a copy
 * helper, so the toolbar title set in createInitialState carries through every later state.
 */
package app.welvivia

import app.analytics2.StringFormatter
import app.auth2.UserSessionChecker
import app.map2.StaticImageUrlBuilder
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.payment.ChargingPayment
import app.presentation.format.ErrorViewStateFactory
import app.repository2.ProductRepository
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.launch
import navigation.ErrorType

class WelviViaDetailViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    private val paymentsRepository: ProductRepository,
    private val getStaticMapImageUrlUseCase: StaticImageUrlBuilder,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val electroResources: StringFormatter
) : BaseStateViewModel<WelviViaDetailViewModel.ViewState>(dispatcherProvider) {

    /**
     * The screen starts as CommonViewState.Empty with no image URL; only the toolbar title is
     * filled in here.
     */
    override fun createInitialState(): ViewState =
        ViewState(
            screenState = CommonViewState.Empty,
            imageUrl = "",
            commonToolbarViewState = CommonToolbarViewState(
                title = electroResources.format(
                    TranslationKey.ProfileWelviViaMapOptionKey
                )
            )
        )

    /**
     * The parent's onConfirm runs first. The fetch then runs in a coroutine on scope, and the
     * loading state is set inside it before the repository is called.
     */
    override fun onConfirm() {
        super.onConfirm()
        if (getUserIsAuthenticatedUseCase.hasUserToken()) {
            scope.launch {
                showLoading()
                // handleChargeHistory returns Unit, so the elvis branch runs only when
                // getTransactions returns null.
                paymentsRepository.getTransactions()?.let {
                    handleChargeHistory(
                        list = it.payments
                    )
                } ?: run {
                    showGenericError()
                }
            }
        } else {
            showNotLoggedIn()
        }
    }

    private fun showLoading() {
        updateState { it.withLoadingState() }
    }

    /**
     * The loading state reuses CommonViewState.Empty, the same value as the initial state.
     */
    private fun ViewState.withLoadingState() = copy(screenState = CommonViewState.Empty)

    private fun showGenericError() {
        updateState { it.withErrorState() }
    }

    private fun ViewState.withErrorState() =
        copy(
            screenState = mobileErrorViewStateCreator.createGenericErrorState()
        )

    private fun showNotLoggedIn() {
        val screenState = mobileErrorViewStateCreator.createErrorStateWith(
            title = electroResources.format(TranslationKey.LoginWelcome),
            subtitle = electroResources.format(TranslationKey.WelviViaLoginDescription),
            errorType = ErrorType.NOT_LOGGED_IN,
            buttonText = electroResources.format(TranslationKey.LoginButtonText)
        )
        updateState { it.withScreenState(screenState) }
    }

    private fun ViewState.withScreenState(screenState: CommonViewState) = copy(
        screenState = screenState
    )

    /**
     * The list is untyped, so any entry that is not a ChargingPayment is dropped. distinct removes
     * repeated points: three payments at two locations give two coordinates.
     */
    private fun handleChargeHistory(list: List<Any?>) {
        val chargeTransactionsPayments = list.filterIsInstance<ChargingPayment>()
        val chargeTransaction = chargeTransactionsPayments.map(ChargingPayment::latLng).distinct()

        // This is also empty when payments exist but none of them is a ChargingPayment.
        if (chargeTransaction.isEmpty()) {
            val emptyViewState = mobileErrorViewStateCreator.createErrorStateWith(
                title = electroResources.format(TranslationKey.WelviViaEmptyTitle),
                subtitle = electroResources.format(TranslationKey.WelviViaEmptySubtitle),
                errorType = ErrorType.NO_HISTORY
            )
            updateState { it.withScreenState(emptyViewState) }
        } else {
            val url = getStaticMapImageUrlUseCase.buildGeojsonUrl(chargeTransaction)
            // On success, the URL is stored together with a Loading screen state rather than a
            // content state.
            val mapViewState = CommonViewState.Loading
            scope.launch {
                updateState { it.withImageUrl(url, mapViewState) }
            }
        }
    }

    private fun ViewState.withImageUrl(url: String, mapViewState: CommonViewState) =
        copy(
            screenState = mapViewState,
            imageUrl = url,
        )

    /**
     * The UI binding [WelviViaDetailViewModel.ViewState] that contains all the needed states that the charging
     * history screen needs.
     *
     * @param screenState A description of the current state for the topmost element of the screen.
     * @param imageUrl A url to the static map to show.
     * @param commonToolbarViewState The state of the toolbar.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val imageUrl: String,
        val commonToolbarViewState: CommonToolbarViewState
    ) :
        BaseStateViewModel.ViewState
}
