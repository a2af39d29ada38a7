/*
 * Drives a screen of the user's payment transactions and user stats, switching between a
 * not-logged-in error state and loaded content as auth changes. After onConfirm, an auth flow is
 * collected on scope. Each authed emission cancels the previous account-id job and starts a new
 * one. Each new account id triggers a forced transactions fetch, then a stats load. The fields
 * isLastPage, accountId and activeJobs are mutable state shared by these coroutines, and every
 * screen change goes through updateState on the single ViewState.
 */
package app.electro.stats

import app.analytics2.Logger
import app.analytics2.StringFormatter
import app.auth2.AuthStateProvider
import app.welvivia.WelviViaEmptyViewState
import app.welvivia.UserStatsData
import app.welvivia.WelviViaSectionInfoViewState
import app.charging5.PaymentsListMapper
import app.charging5.UserStatsViewStateLoader
import app.models.BaseStateViewModel
import app.models.CommonErrorViewState
import app.models.CommonViewState
import app.payment.Transactions
import app.presentation.format.ErrorViewStateFactory
import app.repository2.ProductRepository
import app.strings.TranslationKey
import app.user.CurrentAccountIdRepository
import app.util.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import navigation.ErrorType

internal class UserStatsViewModel(
    private val listenIsUserAuthedUseCase: AuthStateProvider,
    private val electroResources: StringFormatter,
    private val getUserStatsViewUseCase: UserStatsViewStateLoader,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val paymentsRepository: ProductRepository,
    private val mapPaymentsToWelviViaUseCase: PaymentsListMapper,
    private val currentAccountIdRepository: CurrentAccountIdRepository,
    private val announcer: Logger,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<UserStatsViewModel.ViewState>(dispatcherProvider) {
    /**
     * Holds the hasNextPage flag from the latest transactions response, or false when the response
     * was null; refreshWelviVia reads it.
     */
    private var isLastPage = false
    /**
     * The account id whose data finished loading; set only after both loads in observeAccountId
     * complete, so a load cancelled by a newer id leaves it unchanged.
     */
    private var accountId: String? = null
    /**
     * Jobs collecting account-id changes; replaced on each authed emission and emptied on logout.
     */
    private var activeJobs: Set<Job> = emptySet()

    data class ViewState(
        val screenTitle: String,
        val screenState: CommonViewState,
        val listViewState: List<WelviViaSectionInfoViewState>,
        val emptyViewState: WelviViaEmptyViewState,
        val isAuthed: Boolean,
        val userStatsData: UserStatsData,
    ) : BaseStateViewModel.ViewState

    /**
     * Auth observation starts only here, so nothing loads before onConfirm.
     */
    override fun onConfirm() {
        super.onConfirm()
        tryObserveUserAuthState()
    }

    /**
     * mapLatest cancels handling of a previous auth value if a new one arrives while that handling
     * is still suspended.
     */
    private fun tryObserveUserAuthState() {
        listenIsUserAuthedUseCase
            .observeAuthState()
            .mapLatest { isAuthed ->
                if (isAuthed) {
                    // Skips re-setting Loading when an authed emission repeats while the state is
                    // already authed.
                    if (!currentState.isAuthed) {
                        setAuthedState()
                    }

                    // Cancelling first keeps two account-id observers from loading at once;
                    // emissions true, false, true leave only the observer from the last true.
                    activeJobs.forEach { it.cancel() }
                    activeJobs = setOf(
                        observeAccountId(),
                    )
                } else {
                    showNotLoggedInState()
                }
            }
            .launchIn(scope)
    }

    /**
     * For each distinct account id that differs from the last fully loaded one, resets the screen
     * and reloads transactions and then stats; mapLatest cancels an in-progress load when another
     * id arrives.
     */
    private fun observeAccountId() =
        currentAccountIdRepository.getAccountIdFlow().distinctUntilChanged()
            .filterChargingFlow()
            .mapLatest {
                // Sets screenState to Empty before the fetches.
                setLoadingState()
                reloadWelviVia()
                loadUserStats()
                // Recorded last, so filterChargingFlow skips only ids whose loads ran to
                // completion.
                accountId = it
            }
            .launchIn(scope)

    private fun setLoadingState() {
        updateState {
            it.copy(
                screenState = CommonViewState.Empty,
            )
        }
    }

    /**
     * A null result keeps the existing titles and only sets showData to false; a non-null result
     * replaces userStatsData.
     */
    private suspend fun loadUserStats() {
        getUserStatsViewUseCase.loadViewState()
            ?.let {
                handleUserStatsData(it)
            }
            ?: run {
                setUserStatsToNull()
            }
    }

    suspend fun reloadWelviVia() {
        // Unlike refreshWelviVia, which uses the default of false, this passes forceRefresh
        // = true.
        tryGetWelviVia(
            forceRefresh = true,
        )
    }

    /**
     * Returns currentState as read at entry. The fetch is skipped when that state is not authed,
     * so it relies on setAuthedState having run before observeAccountId.
     */
    private suspend fun tryGetWelviVia(
        forceRefresh: Boolean = false,
    ) = currentState.also { state ->
        if (!state.isAuthed) return@also
        paymentsRepository.getTransactions(forceRefresh)
            .also {
                // A null response is logged with the error title text, then still passed on so the
                // screen shows the error state.
                if (it == null) announcer.log(electroResources.format(TranslationKey.ErrorTitle))
            }
            .also { transactions ->
                handleGetTransactionsResponse(transactions)
            }
    }

    // Skips account ids whose data is already loaded.
    private fun Flow<String?>.filterChargingFlow(): Flow<String?> =
        filter {
            // A null id passes whenever accountId is non-null, and is dropped while accountId is
            // still null.
            accountId != it
        }

    private fun showNotLoggedInState() {
        activeJobs.forEach { it.cancel() }
        activeJobs = emptySet()

        val notLoggedInState = mobileErrorViewStateCreator.createErrorStateWith(
            electroResources.format(TranslationKey.LoginWelcome),
            electroResources.format(TranslationKey.WelviViaLoginDescription),
            ErrorType.NOT_LOGGED_IN,
            electroResources.format(TranslationKey.LoginButtonText),
        )

        updateState {
            it.copy(
                screenState = notLoggedInState,
                isAuthed = false,
            )
        }
    }

    /**
     * Null payments give Error; an empty list gives Loading with no rows; otherwise Loading with
     * the mapped rows.
     */
    private fun handleGetTransactionsResponse(transactions: Transactions?) {
        // The state write runs in a separate coroutine on scope, so it may not have happened yet
        // when tryGetWelviVia returns.
        scope.launch {
            // A null response counts as no next page.
            isLastPage = transactions?.hasNextPage ?: false
            updateState {
                when {
                    transactions?.payments == null -> {
                        it.copy(
                            screenState = CommonViewState.Error(
                                CommonErrorViewState(
                                    title = electroResources.format(TranslationKey.ErrorTitle),
                                    subtitle = electroResources.format(TranslationKey.ErrorSubtitle),
                                ),
                            ),
                        )
                    }

                    transactions.payments.isEmpty() -> {
                        it.copy(
                            screenState = CommonViewState.Loading,
                            listViewState = emptyList(),
                        )
                    }

                    else -> {
                        it.copy(
                            screenState = CommonViewState.Loading,
                            listViewState = mapPaymentsToWelviViaUseCase.mapPayments(
                                transactions.payments,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Starts unauthed with an Empty screen, no rows and stats holding only their titles; the
     * strings are resolved once here.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenTitle = electroResources.format(TranslationKey.WelviViaTitle),
            screenState = CommonViewState.Empty,
            listViewState = emptyList(),
            emptyViewState = WelviViaEmptyViewState(
                title = electroResources.format(TranslationKey.WelviViaEmptyTitle),
                subtitle = electroResources.format(TranslationKey.WelviViaEmptySubtitle),
            ),
            isAuthed = false,
            userStatsData = UserStatsData(
                totalKwhTitle = electroResources.format(TranslationKey.UserStatsTotalKwhTitle),
                co2SavedTitle = electroResources.format(TranslationKey.UserStatsLifetimeCo2Title),
            ),
        )
    }

    /**
     * Marks the user authed and shows Loading before account data arrives.
     */
    private fun setAuthedState() {
        updateState {
            it.copy(
                screenState = CommonViewState.Loading,
                isAuthed = true,
            )
        }
    }

    /**
     * Fetches without forced refresh, and only when the last response reported hasNextPage true.
     * For example, hasNextPage false or a null response makes this return at once.
     */
    suspend fun refreshWelviVia() {
        if (isLastPage.not()) return
        tryGetWelviVia()
    }

    private fun setUserStatsToNull() {
        updateState {
            it.copy(
                userStatsData = it.userStatsData.copy(
                    showData = false,
                ),
            )
        }
    }

    /**
     * Replaces the whole userStatsData with the loaded value, including the titles set in
     * createInitialState.
     */
    private fun handleUserStatsData(user: UserStatsData) {
        updateState {
            it.copy(
                userStatsData = user,
            )
        }
    }
}
