/*
 * Drives a screen of physical cards: it loads card orders, the user's accounts and profile, then
 * observes the card list and turns it into a pager of card pages followed by one ordering or limit
 * page. loadAccountsAndOrders fills the private flags, updateCardLimit works out the limit from
 * cards and open orders, and updateCardsList publishes the resulting view state. Each alert
 * carries a MinevoAction id, and onMinevoClicked branches on that id when the user confirms.
 * Cancelling takes two steps: selectCardForCancel stores the target and shows a confirmation
 * alert, and only confirming it reaches cancelCard, which reloads everything and opens a feedback
 * form URL.
 */
package app.minevo

import app.analytics2.StringFormatter
import app.auth2.UserProfileLoader
import app.minevo.presentation.MinevoUiMapper
import app.minevo.forms.MinevoOnlyOrdersViewState
import app.minevo.forms.MinevoOrderLimitDataModel
import app.minevo.forms.MinevoOrderNewViewState
import app.model.Card
import app.model.isCancelled
import app.model.isUnresolved
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.user.CurrentAccountIdRepository
import app.user.DebtStatusRepository
import app.user.RemoteRepository
import app.user.UserAccountsRepository
import app.util.DispatcherProvider
import cardorders.CardOrderStatus
import cardorders.RfidCardOrder
import co.touchlab.kermit.Logger
import data.avatars.AvatarRepository
import domain.profile.MinevoUseCase
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import navigation.TypeformUrlBuilder
import result.onFailure
import result.onLoading
import result.onSuccess
import result.stateIn

class MyElectrocardsViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val electroAccountHandler: MinevoUseCase,
    private val myElectrocardsRepository: RemoteRepository,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val getUserProfileUseCase: UserProfileLoader,
    private val userAccountsRepository: UserAccountsRepository,
    private val currentAccountIdRepository: CurrentAccountIdRepository,
    private val electroResources: StringFormatter,
    private val debtStatusRepository: DebtStatusRepository,
    private val mapMyMinevoToMyMinevoInfoViewStateUseCase: MinevoUiMapper,
    private val getRfidCardOrdersRepository: AvatarRepository
) : BaseStateViewModel<MyElectrocardsViewModel.ViewState>(dispatcherProvider) {

    /**
     * These flags are written only by the loading path and read by the click handlers, so until a
     * load has finished they all stay false and, for example, checkPaymentAndNavigate treats the
     * user as having no payment instruction.
     */
    private var hasUserAccount: Boolean = false
    private var hasPaymentInstruction: Boolean = false
    private var cardLimitReached: Boolean = false
    private var hasCardOrders: Boolean = false

    /**
     * Holds whatever selectCardForCancel was given; -1 means nothing has been chosen yet.
     */
    private var selectedItem: Int = -1

    /**
     * Read from the repository on every call rather than cached, so a debt resolved elsewhere is
     * seen at the next click.
     */
    private fun hasDebt() = debtStatusRepository.debtStatus.isUnresolved

    /**
     * Each call launches a new coroutine and starts another card observation; cancelCard and
     * onConfirm both call it again to refresh.
     */
    fun loadAccountsAndOrders() {
        scope.launch {
            // Orders are fetched first and kept in this local for updateCardLimit; hasCardOrders
            // is set even when the account fetch below fails.
            val rfidCardOrders = getRfidCardOrdersRepository.fetchAvatars()
            hasCardOrders = rfidCardOrders.isNotEmpty()

            val userAccounts = userAccountsRepository.fetchAccounts()
            if (userAccounts == null) {
                showLoadError(Exception("Failed to fetch user accounts"))
                return@launch
            }

            // True only when the entry matching the current account id has isFleetDriver set; a
            // missing entry gives false.
            hasUserAccount = userAccounts
                .find { it.id == currentAccountIdRepository.getAccountId() }
                ?.isFleetDriver ?: false
            // Must run after hasUserAccount is set, because checkPaymentInstruction ORs that flag
            // into hasPaymentInstruction.
            checkPaymentInstruction()

            val cardsFlow = electroAccountHandler.observeElectrocards()
            cardsFlow
                .flowOn(dispatcherProvider.io)
                .onLoading {
                    updateState { it.copy(screenState = CommonViewState.Empty) }
                }
                .onFailure { exception ->
                    showLoadError(exception)
                }
                .onSuccess { cards ->
                    updateCardLimit(cards, rfidCardOrders)
                }
                .stateIn(scope)
        }
    }

    /**
     * Debt wins over a missing payment instruction: a user with both sees the payment alert, not
     * onNoPaymentInstruction.
     */
    fun checkPaymentAndNavigate(
        onAllowed: () -> Unit,
        onNoPaymentInstruction: () -> Unit
    ) {
        if (hasDebt()) {
            showPaymentAlert()
            return
        }
        if (!hasPaymentInstruction) {
            onNoPaymentInstruction()
            return
        }
        onAllowed()
    }

    /**
     * The index is kept until the alert is confirmed through onMinevoClicked, which then
     * calls cancelCard.
     */
    fun selectCardForCancel(index: Int) {
        selectedItem = index
        showCancelCardAlert()
    }

    /**
     * Builds one page per card, then exactly one closing page, so the closing page is always at
     * items.lastIndex.
     */
    private fun updateCardsList(cards: List<Card.PhysicalCard>) {
        val minevoItems = cards.map {
            mapMyMinevoToMyMinevoInfoViewStateUseCase.toUiModel(it, hasUserAccount)
        }

        // The orders-only page is used only when there are no cards yet but at least one order
        // exists; any card, or no orders at all, gives the ordering page.
        val orderSection: MinevoViewState = if (cards.isEmpty() && hasCardOrders) {
            MinevoOnlyOrdersViewState(
                title = electroResources.format(TranslationKey.OrderCardSuccessTitle),
                subtitle = electroResources.format(TranslationKey.MyElectrocardsCardOrdered),
                orderButton = CommonButtonViewState(
                    buttonTitle = electroResources.format(TranslationKey.MyElectrocardsOrderAnotherCard),
                    isHidden = cardLimitReached
                ),
                activateButton = CommonButtonViewState(
                    buttonTitle = electroResources.format(TranslationKey.MyElectrocardsActivateCard)
                )
            )
        } else {
            // The title is left empty for accounts with hasUserAccount set; for those the order
            // button is also hidden, since updateCardLimit always sets cardLimitReached for them.
            MinevoOrderNewViewState(
                title = if (!hasUserAccount) electroResources.format(
                    TranslationKey.JuiceCardsOrderCardTitle
                ) else "",
                orderButton = CommonButtonViewState(
                    buttonTitle = electroResources.format(
                        TranslationKey.JuiceCardsOrderCardButtonText
                    ),
                    isHidden = cardLimitReached
                ),
                activateButton = CommonButtonViewState(
                    buttonTitle = electroResources.format(
                        TranslationKey.JuiceCardsActivateCardButtonText
                    )
                )
            )
        }

        val limitSection = MinevoOrderLimitDataModel(
            title = electroResources.format(TranslationKey.JuiceCardsMaxLimitTitle),
            subtitle = electroResources.format(TranslationKey.JuiceCardsMaxLimitSubtitle),
            maxLimitInfo = electroResources.format(
                TranslationKey.JuiceCardsMaxLimitInfo
            ),
            buttonText = electroResources.format(
                TranslationKey.JuiceCardsMaxLimitButtonText
            )
        )

        // Because hasUserAccount forces cardLimitReached, the limit page appears only for other
        // accounts that reached five; accounts with hasUserAccount keep the ordering page with a
        // hidden button.
        val finalSection: MinevoViewState = when {
            cardLimitReached && !hasUserAccount -> limitSection
            else -> orderSection
        }

        val electrocardsViewState = ElectrocardsViewState(
            items = buildList {
                addAll(minevoItems)
                add(finalSection)
            }
        )

        // canOrderNewCards mirrors the limit, and the orders button shows whenever any order was
        // fetched, whatever its status.
        updateState {
            copy(
                screenState = CommonViewState.Loading,
                myElectrocardsViewState = electrocardsViewState,
                canOrderNewCards = !cardLimitReached,
                showMinevoOrdersButton = hasCardOrders
            )
        }
    }

    /**
     * Reached from onMinevoClicked after the cancel alert is confirmed; selectedItem is passed to
     * fetchByIndex as stored, which for card pages is the card's referenceId.
     */
    fun cancelCard(navigateToCancelCardFeedback: (String) -> Unit) {
        // -1 is the value selectedItem starts with, so this logs when no card was chosen
        // beforehand.
        if (selectedItem == -1) {
            Logger.e {
                "Card id hasn't been set, before trying to cancel"
            }
        }
        val cardFlow = myElectrocardsRepository
            .fetchByIndex(selectedItem)
        cardFlow
            .flowOn(dispatcherProvider.io)
            .onLoading {
                updateState { it.copy(screenState = CommonViewState.Empty) }
            }
            .onFailure { exception ->
                showLoadError(exception)
            }
            .onSuccess {
                // On success the whole screen reloads, then the profile is fetched to build the
                // feedback form URL.
                loadAccountsAndOrders()
                fetchUserProfile(navigateToCancelCardFeedback)
            }
            .stateIn(scope)
    }

    private fun updateCardLimit(
        cards: List<Card.PhysicalCard>,
        orders: List<RfidCardOrder>
    ) {
        // Cancelled cards do not count toward the limit.
        val activeCards = cards.filter { !it.isCancelled }.size
        // Only NEW and PENDING orders count as open; because this when is an expression, a status
        // it does not cover would fail to compile.
        val activeOrders = orders.filter {
            when (it.status) {
                CardOrderStatus.CANCELLED,
                CardOrderStatus.COMPLETED -> false

                CardOrderStatus.NEW,
                CardOrderStatus.PENDING -> true
            }
        }.size

        // Ordering is blocked for these accounts and once five cards or open orders exist
        cardLimitReached = when {
            // Example: 3 non-cancelled cards plus 2 NEW or PENDING orders make 5, so the limit is
            // reached; 3 cards plus a COMPLETED order make 3, so it is not.
            hasUserAccount -> true

            activeCards + activeOrders >= 5 -> true

            else -> false
        }
        // The limit is set before building the list because the order button's visibility and the
        // choice of closing page both read it.
        updateCardsList(cards)
    }

    /**
     * Replaces only screenState; the cards already shown in myElectrocardsViewState are kept.
     */
    private fun showLoadError(exception: Exception) {
        updateState {
            copy(
                screenState = mobileErrorViewStateCreator.createErrorState(exception)
            )
        }
    }

    fun clearAlert() {
        updateState {
            copy(
                commonAlertViewState = null
            )
        }
    }

    /**
     * The id lets onMinevoClicked route the confirm button to navigateToFailedPayments.
     */
    private fun showPaymentAlert() {
        updateState {
            copy(
                commonAlertViewState = CommonAlertViewState(
                    title = electroResources.format(
                        TranslationKey.MyElectrocardsResolvePaymentAlertTitle
                    ),
                    message = electroResources.format(
                        TranslationKey.MyElectrocardsResolvePaymentAlertSubtitle
                    ),
                    positiveAction = electroResources.format(
                        TranslationKey.RenneLioCtaResolveDebt
                    ),
                    negativeAction = electroResources.format(TranslationKey.Dismiss),
                    id = MinevoAction.RESOLVE_PAYMENT.toString()
                )
            )
        }
    }

    /**
     * Its id matches no branch in onMinevoClicked, so confirming it falls through to
     * navigateToOrderMinevo.
     */
    private fun showPendingCardAlert() {
        updateState {
            copy(
                commonAlertViewState = CommonAlertViewState(
                    title = electroResources.format(
                        TranslationKey.JuiceCardsPendingCardAlertTitle
                    ),
                    message = electroResources.format(
                        TranslationKey.JuiceCardsPendingCardAlertText
                    ),
                    positiveAction = electroResources.format(
                        TranslationKey.JuiceCardsPendingCardAlertConfirmButtonText
                    ),
                    negativeAction = electroResources.format(
                        TranslationKey.JuiceCardsPendingCardAlertCancelButtonText
                    ),
                    id = MinevoAction.PENDING_CARD.toString()
                )
            )
        }
    }

    fun onMinevoClicked(
        navigateToOrderMinevo: () -> Unit,
        navigateToFailedPayments: () -> Unit,
        navigateToCancelCardFeedback: (String) -> Unit
    ) {
        // The id is read before clearAlert, which sets the alert to null; an absent alert gives ""
        // and takes the else branch.
        val id = currentState.commonAlertViewState?.id ?: ""
        clearAlert()
        when (id) {
            MinevoAction.CANCEL_CARD.toString() -> {
                cancelCard { navigateToCancelCardFeedback(it) }
            }

            MinevoAction.RESOLVE_PAYMENT.toString() -> {
                navigateToFailedPayments()
            }

            else -> {
                navigateToOrderMinevo()
            }
        }
    }

    fun onOrderClicked(
        onAllowed: () -> Unit
    ) {
        // The pending check looks only at card pages as last rendered, skipping the closing order
        // or limit page.
        val isAnyCardPending = currentState.myElectrocardsViewState.items
            .filterIsInstance<MinevoInfoViewState>()
            .any { it.status == Card.PhysicalCard.CardState.PENDING }

        when {
            // Debt is checked before pending cards, so a user with both sees only the payment
            // alert.
            hasDebt() -> showPaymentAlert()
            isAnyCardPending -> showPendingCardAlert()
            else -> onAllowed()
        }
    }

    /**
     * When the profile comes back null, nothing is navigated to and no error is shown.
     */
    private fun fetchUserProfile(navigateToCancelCardFeedback: (String) -> Unit) {
        scope.launch {
            val currentUserProfile = getUserProfileUseCase.fetchUserProfile()
            if (currentUserProfile != null) {
                val accountId = currentUserProfile.accountId
                val email = currentUserProfile.email
                navigateToCancelCardFeedback(
                    TypeformUrlBuilder.AccountFormUrl(
                        accountId = accountId,
                        email = email
                    ).buildUrl()
                )
            }
        }
    }

    fun onItemSelected(index: Int) {
        selectCard(index)
    }

    /**
     * Example: with 2 cards the items hold 3 pages and lastIndex is 2, so pages 0 and 1 show the
     * trailing icon when the limit is not reached, while page 2, the closing page, never shows it.
     */
    private fun selectCard(item: Int) {
        updateState {
            copy(
                myElectrocardsViewState = currentState.myElectrocardsViewState.copy(
                    selectedPage = item
                ),
                commonToolbarViewState = currentState.commonToolbarViewState.copy(
                    showTrailingIcon = !cardLimitReached &&
                        item < currentState.myElectrocardsViewState.items.lastIndex
                )
            )
        }
    }

    private fun showCancelCardAlert() {
        updateState {
            copy(
                commonAlertViewState = CommonAlertViewState(
                    title = electroResources.format(TranslationKey.CommonAreYouSure),
                    message = electroResources.format(
                        TranslationKey.JuiceCardsCancellationAlertText
                    ),
                    isDestructive = true,
                    positiveAction = electroResources.format(
                        TranslationKey.JuiceCardsCancelCardButtonText
                    ),
                    negativeAction = electroResources.format(TranslationKey.Dismiss),
                    id = MinevoAction.CANCEL_CARD.toString()
                )
            )
        }
    }

    /**
     * Accounts with hasUserAccount count as having a payment instruction even when the profile is
     * null or lacks a valid one.
     */
    private suspend fun checkPaymentInstruction() {
        val userProfile = getUserProfileUseCase.fetchUserProfile()
        hasPaymentInstruction =
            userProfile?.userStateFlags?.hasValidPaymentInstruction == true || hasUserAccount
    }

    /**
     * The current state with the given fields changed: the form this view model's updateState blocks
     * take, read afresh each time updateState runs its block.
     */
    private fun copy(
        commonToolbarViewState: CommonToolbarViewState = currentState.commonToolbarViewState,
        commonAlertViewState: CommonAlertViewState? = currentState.commonAlertViewState,
        screenState: CommonViewState = currentState.screenState,
        myElectrocardsViewState: ElectrocardsViewState = currentState.myElectrocardsViewState,
        canOrderNewCards: Boolean = currentState.canOrderNewCards,
        showMinevoOrdersButton: Boolean = currentState.showMinevoOrdersButton,
    ): ViewState = currentState.copy(
        commonToolbarViewState = commonToolbarViewState,
        commonAlertViewState = commonAlertViewState,
        screenState = screenState,
        myElectrocardsViewState = myElectrocardsViewState,
        canOrderNewCards = canOrderNewCards,
        showMinevoOrdersButton = showMinevoOrdersButton,
    )

    /** clearAlert, under the name the cards screen calls it by. */
    fun dismissAlert() = clearAlert()

    /** onItemSelected, under the name the cards screen calls it by. */
    fun scrollToPage(index: Int) = onItemSelected(index)

    /** A card page's cancel button: asks to confirm cancelling that card. */
    fun cancelCard(card: MinevoViewState) {
        // Order and limit pages are not MinevoInfoViewState, so a cancel on them does nothing.
        if (card is MinevoInfoViewState) selectCardForCancel(card.referenceId)
    }

    /**
     * The trailing icon starts visible until selectCard first works it out from the limit and page
     * position.
     */
    override fun createInitialState(): ViewState = ViewState(
        commonToolbarViewState = CommonToolbarViewState(
            title = electroResources.format(TranslationKey.JuiceCardsToolbarTitle),
            showTrailingIcon = true
        ),
        commonAlertViewState = null,
        screenState = CommonViewState.Empty,
        myElectrocardsViewState = ElectrocardsViewState(),
        selectedItem = 0,
        businessAccountURL = "https://fleet-portal.example/business",
        canOrderNewCards = false,
        showMinevoOrdersButton = false
    )

    /**
     * ViewState.selectedItem starts at 0, and no method in this class changes it; the pager
     * position is held in myElectrocardsViewState.selectedPage instead.
     */
    data class ViewState(
        val commonToolbarViewState: CommonToolbarViewState,
        val commonAlertViewState: CommonAlertViewState?,
        val screenState: CommonViewState,
        val myElectrocardsViewState: ElectrocardsViewState,
        val selectedItem: Int,
        val businessAccountURL: String,
        val canOrderNewCards: Boolean,
        val showMinevoOrdersButton: Boolean
    ) : BaseStateViewModel.ViewState

    /**
     * After the base class handles the confirmation, the screen reloads all accounts, orders and
     * cards.
     */
    override fun onConfirm() {
        super.onConfirm()
        loadAccountsAndOrders()
    }
}
