/*
 * Drives the card-ordering screen. onConfirm resets the screen, then loads the user profile in a
 * coroutine and, depending on whether the card flag is active, puts in one of two prebuilt info
 * blocks and enables or disables ordering. Every state change goes through updateState with a copy
 * function, so each helper changes only the fields it names and keeps the toolbar and delivery
 * text from the initial state. A missing profile replaces only screenState, with an error built by
 * the error factory.
 */
package app.minevo

import app.auth2.UserProfileLoader
import app.models.BaseStateViewModel
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.models.instance
import app.presentation.format.ErrorViewStateFactory
import app.analytics2.ElectroResources
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.launch

internal class MinevoViewModel(dispatcherProvider: DispatcherProvider,
                                    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
                                    private val getUserProfileUseCase: UserProfileLoader,
                                    private val electroResources: ElectroResources
) : BaseStateViewModel<MinevoViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val screenState: CommonViewState,
        val commonToolbarViewState: CommonToolbarViewState,
        val minevoInfoViewState: CommonSuccessViewState,
        val deliveryTimeFrameText: String,
        val orderCardEnabled: Boolean,
    ) : BaseStateViewModel.ViewState

    /**
     * Built once from translations when the view model is created. It is also the initial info
     * block, so the active-card text shows before any profile arrives.
     */
    private val activeCardInfo = CommonSuccessViewState(
        title = electroResources.format(TranslationKey.JuiceCardInfoTitle),
        detailedText = electroResources.format(TranslationKey.JuiceCardInfoText),
        buttonText = electroResources.format(TranslationKey.ProfileOrderJuiceCardOptionKey)
    )

    /**
     * Shown when the profile's card flag is not active; its button text asks the user to add a
     * payment method instead of ordering a card.
     */
    private val inactiveCardInfo = CommonSuccessViewState(
        title = electroResources.format(TranslationKey.JuiceCardInfoTitle),
        detailedText = electroResources.format(TranslationKey.JuiceCardInfoPaymentRequired),
        buttonText = electroResources.format(TranslationKey.ProfileAddPaymentMethodOptionKey)
    )

    private val commonToolbar = CommonToolbarViewState(
        title = electroResources.format(TranslationKey.ProfileOrderJuiceCardOptionKey)
    )

    /**
     * Sets the empty screen before the fetch is launched, so any earlier error state is cleared at
     * once on each confirm.
     */
    override fun onConfirm() {
        super.onConfirm()
        updateState { withDefaultScreen(it) }
        scope.launch {
            val userProfileResult = getUserProfileUseCase.fetchUserProfile()
            val userProfile = userProfileResult
            // A null profile is the only failure this code checks for; it changes only screenState
            // and leaves the info block and orderCardEnabled as they were.
            if (userProfile != null) {
                if (userProfile.userStateFlags.isCardActive()){
                    showActiveCard()
                } else {
                    showInactiveCard()
                }
            } else {
                updateState { withErrorState(it) }
            }
        }
    }

    /**
     * orderCardEnabled starts false, so ordering stays disabled until a fetched profile reports an
     * active card.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Empty.instance,
            commonToolbarViewState = commonToolbar,
            minevoInfoViewState = activeCardInfo,
            deliveryTimeFrameText = electroResources.format(TranslationKey.MinevoDeliveryTimeFrame),
            orderCardEnabled = false,
        )
    }


    private fun showInactiveCard() {
        updateState { withInactiveCard(it) }
    }

    private fun showActiveCard() {
        updateState { withActiveCard(it) }
    }

    private fun withDefaultScreen(state: ViewState): ViewState {
        return state.copy(
            screenState = CommonViewState.Empty.instance,
        )
    }

    private fun withInactiveCard(state: ViewState): ViewState {
        return state.copy(
            screenState = CommonViewState.Loading.instance,
            minevoInfoViewState = inactiveCardInfo,
            orderCardEnabled = false
        )
    }

    private fun withActiveCard(state: ViewState): ViewState {
        return state.copy(
            screenState = CommonViewState.Loading.instance,
            minevoInfoViewState = activeCardInfo,
            orderCardEnabled = true
        )
    }

    private fun withErrorState(state: ViewState): ViewState {
        return state.copy(screenState = mobileErrorViewStateCreator.createErrorState(Exception("Failed to fetch user profile")))
    }
}
