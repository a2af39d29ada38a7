/*
 * Drives an account-picking screen: it loads the user's accounts from the repository, lets the
 * user choose one, then asks the repository to load that account and shows a success, inactive or
 * error screen. onConfirm subscribes to the repository's account flow on the IO dispatcher and
 * sends its loading, failure and success results to private handlers. Every change to the single
 * ViewState goes through updateState. selectAccount and onContinue work on
 * currentState.selectAccountViewStates, so they only have rows to act on once handleSuccess has
 * filled the list. The continue button's enabled flag follows whether a row is selected, and its
 * loading flag stays set while loadAccount runs.
 */
package account.select

import app.account2.KrakenAccountRepository
import krakenaccount.KrakenAccountItem
import navigation.AnimationType
import app.model.SelectAccountViewState
import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonCallToActionViewState
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.paymentmethods.ActivationStatus
import app.presentation.format.ErrorViewStateFactory
import app.analytics2.Logger as Announcer
import app.analytics2.ElectroResources
import app.strings.TranslationKey
import app.util.DispatcherProvider
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import result.onFailure
import result.onLoading
import result.onSuccess
import result.stateIn

public class AccountSelectViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val announcer: Announcer,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val electroResources: ElectroResources,
    private val krakenAccountsRepository: KrakenAccountRepository,
) : BaseStateViewModel<AccountSelectViewModel.ViewState>(
    dispatcherProvider = dispatcherProvider,
) {
    public data class ViewState(
        val screenState: CommonViewState,
        val commonToolbarViewState: CommonToolbarViewState,
        val commonCallToActionViewState: CommonCallToActionViewState,
        val selectAccountViewStates: List<SelectAccountViewState>,
    ) : BaseStateViewModel.ViewState

    /**
     * Calls the base onConfirm first, then builds the pipeline. The handlers' updateState calls
     * are what reach the UI, because the value returned by stateIn(scope) is not kept. Collection
     * runs in the view model's scope.
     */
    override fun onConfirm() {
        super.onConfirm()
        krakenAccountsRepository
            .accountFlow
            .flowOn(dispatcherProvider.io)
            .onLoading(this::handleLoading)
            .onFailure(this::handleError)
            .onSuccess(this::handleSuccess)
            .stateIn(scope)
    }

    /**
     * Starts on an empty screen with no rows and a disabled continue button. The button only
     * becomes enabled when handleSuccess preselects a single account or selectAccount marks a row.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Empty,
            commonToolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.SelectAccountHeader),
            ),
            commonCallToActionViewState = CommonCallToActionViewState(
                buttonText = electroResources.format(TranslationKey.ContinueButtonTitle),
                enabled = false,
            ),
            selectAccountViewStates = listOf(),
        )
    }

    /**
     * Rebuilds every row so that only rows whose accountId equals the argument are selected. For
     * rows with ids 3 and 7, selectAccount(7) gives [false, true] and enables the button.
     * selectAccount(9) clears both rows and disables the button.
     */
    fun selectAccount(accountId: Int) {
        val accounts: List<SelectAccountViewState> = currentState.selectAccountViewStates.map { accountViewState ->
            accountViewState.copy(selected = accountViewState.accountId == accountId)
        }

        val hasSelection: Boolean = accounts.any { accountViewState ->
            accountViewState.selected
        }

        updateState { previousState ->
            previousState.copy(
                selectAccountViewStates = accounts,
                commonCallToActionViewState = currentState.commonCallToActionViewState.copy(
                    enabled = hasSelection,
                ),
            )
        }
    }

    /**
     * Uses the first selected row. With no selection it logs the translated SelectAccountError
     * message through the announcer and returns without touching state.
     */
    fun onContinue() {
        val selectedAccountId: Int? = currentState
            .selectAccountViewStates
            .find { accountViewState ->
                accountViewState.selected
            }?.accountId
        if (selectedAccountId == null) {
            announcer.log(electroResources.format(TranslationKey.SelectAccountError))
            return
        }

        // Sets the button to loading before the coroutine starts, so the UI shows progress while
        // loadAccount suspends.
        updateState { previousState ->
            previousState.copy(
                commonCallToActionViewState = currentState.commonCallToActionViewState.copy(
                    loading = true,
                ),
            )
        }

        scope.launch {
            // Maps the repository's activation result to a screen. Success and NotActivated both
            // show the generic success animation but with different title and subtitle keys. A
            // null result shows the generic error state. Each branch clears the button's loading
            // flag.
            when (krakenAccountsRepository.loadAccount(accountId = selectedAccountId)) {
                ActivationStatus.Success -> {
                    updateState { previousState ->
                        previousState.copy(
                            screenState = CommonViewState.Success(
                                CommonSuccessViewState(
                                    animationType = AnimationType.GENERIC_SUCCESS,
                                    title = electroResources.format(TranslationKey.SelectAccountSuccessTitle),
                                    subtitle = electroResources.format(TranslationKey.SelectAccountSuccessSubtitle),
                                    primaryButton = CommonButtonViewState(electroResources.format(TranslationKey.CommonButtonWordDone)),
                                ),
                            ),
                            commonCallToActionViewState = currentState.commonCallToActionViewState.copy(
                                loading = false,
                            ),
                        )
                    }
                }
                ActivationStatus.NotActivated -> {
                    updateState { previousState ->
                        previousState.copy(
                            screenState = CommonViewState.Success(
                                CommonSuccessViewState(
                                    animationType = AnimationType.GENERIC_SUCCESS,
                                    title = electroResources.format(TranslationKey.SelectAccountInactiveTitle),
                                    subtitle = electroResources.format(TranslationKey.SelectAccountInactiveSubtitle),
                                    primaryButton = CommonButtonViewState(electroResources.format(TranslationKey.CommonButtonWordDone)),
                                ),
                            ),
                            commonCallToActionViewState = currentState.commonCallToActionViewState.copy(
                                loading = false,
                            ),
                        )
                    }
                }
                // A null status is the only case that shows an error here; no exception is passed
                // on.
                null -> {
                    updateState { previousState ->
                        previousState.copy(
                            screenState = mobileErrorViewStateCreator.createGenericErrorState(),
                            commonCallToActionViewState = currentState.commonCallToActionViewState.copy(
                                loading = false,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces only screenState with an error built from the exception. The account rows and the
     * button state stay as they were.
     */
    private fun handleError(exception: Exception) {
        updateState { previousState ->
            previousState.copy(
                screenState = mobileErrorViewStateCreator.createErrorState(exception),
            )
        }
    }

    /**
     * An empty list is logged and shown as a generic error, and the row list is left unchanged.
     * Otherwise each account becomes a row whose address joins its non-null billing lines with
     * "/". Lines "A" and null give "A"; "A" and "B" give "A/B". The row's selected flag and the
     * button's enabled flag both test accounts.size == 1, so they always agree after this update.
     */
    private fun handleSuccess(accounts: List<KrakenAccountItem>) {
        if (accounts.isEmpty()) {
            Logger.e { "KrakenAccountsQuery returned an empty list" }
            updateState { previousState ->
                previousState.copy(
                    screenState = mobileErrorViewStateCreator.createGenericErrorState(),
                )
            }
        } else {
            // A single account is preselected so the user can continue right away.
            val selectAccountViewStates: List<SelectAccountViewState> = accounts.map { account ->
                SelectAccountViewState(
                    address = listOfNotNull(
                        account.billingAddressLine1,
                        account.billingAddressLine2,
                    ).joinToString(separator = "/"),
                    accountNumber = account.identifier,
                    accountId = account.pk,
                    selected = accounts.size == 1,
                )
            }

            updateState { previousState ->
                previousState.copy(
                    screenState = CommonViewState.Loading,
                    commonCallToActionViewState = currentState.commonCallToActionViewState.copy(
                        enabled = accounts.size == 1,
                    ),
                    selectAccountViewStates = selectAccountViewStates,
                )
            }
        }
    }

    /**
     * Sets screenState back to Empty whenever the account flow reports loading, and leaves the
     * rest of the state alone.
     */
    private fun handleLoading() {
        updateState { previousState ->
            previousState.copy(
                screenState = CommonViewState.Empty,
            )
        }
    }
}
