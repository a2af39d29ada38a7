/*
 * Shows a charging session's status in the car as a message template, driven by a view model taken
 * from Koin. onStart subscribes to the view model's state; each state is copied into mutable
 * fields and invalidate is called, and onGetTemplate then builds the template from those fields.
 * An error state replaces this screen with the error route. Button presses turn view actions into
 * view model calls and navigation.
 */
package car.chargers

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import carbase.BaseScreen
import screenstate.ScreenState
import carstate.isLoading
import carui.ActionBuilder
import carui.IconResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ElectroStatusScreen(carContext: CarContext) : BaseScreen(carContext) {

    private val viewModel: RenneLioViewModel = getKoin()
        .get()

    /**
     * Starts true, so the first template shows only the spinner and back header until a state
     * arrives.
     */
    private var loading = true
    private var title: String? = null
    /**
     * Placeholder text until an alert supplies a message.
     */
    private var message: String = " "
    private var actionText: String? = null
    private var icon: Int? = null
    private var action: RenneLioViewModel.ViewAction? = null
    private var stateJob: Job? = null

    init {
        registerViewModel(viewModel)
    }

    private fun onStateUpdate(state: RenneLioViewModel.ViewState) {
        loading = state.screenState.isLoading()
        title = state.screenTitle
        icon = IconResolver.resolve(state.sessionState)
        // On error this screen is popped first, then the error route is pushed.
        if (state.screenState is ScreenState.ErrorState) {
            screenNavigator.pop()
            screenNavigator.navigateTo("SOLDABEX_ERROR")
        } else {
            // A null alert leaves the previous message, button text and action in place.
            state.alertViewState?.let { alert ->
                message = alert.message
                actionText = alert.button?.title
                action = alert.button?.action as RenneLioViewModel.ViewAction?
            }
        }
        // Asks the host to call onGetTemplate again with the updated fields.
        invalidate()
    }

    override fun onGetTemplate(): Template {
        val header = Header.Builder().setStartHeaderAction(Action.BACK)
        val messageTemplateBuilder = MessageTemplate.Builder(message)
            .setLoading(loading)
        // The title, action button and icon are only added once loading has finished.
        if (!loading) {
            title?.let { header.setTitle(it) }
            actionText?.let {
                messageTemplateBuilder.addAction(
                    ActionBuilder.textAction(
                        it,
                        onClick = { (action?.let { action -> handleAction(action) }) })
                )
            }
            icon?.let { messageTemplateBuilder.setIcon(ActionBuilder.iconAction(carContext, it)) }

        }
        messageTemplateBuilder.setHeader(header.build())
        return messageTemplateBuilder.build()
    }

    private fun handleAction(action: RenneLioViewModel.ViewAction) {
        when (action) {
            is RenneLioViewModel.ViewAction.StartChargeButtonPressed -> viewModel.stopCharging()
            is RenneLioViewModel.ViewAction.StopChargeButtonPressed -> viewModel.finishCharging()
            is RenneLioViewModel.ViewAction.CloseButtonPressed -> {
                // Close informs the view model and then pops only this screen.
                viewModel.onAlertClosed()
                screenNavigator.pop()
            }
            is RenneLioViewModel.ViewAction.FinishButtonPressed -> {
                viewModel.onSessionDismissed()
                // Finish informs the view model and pops back to the menu route.
                screenNavigator.popTo("SOLDABEX_MENU")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Rebuild the template whenever the view model publishes a new state
        stateJob?.cancel()
        // Any earlier collector is cancelled first, so a repeated onStart does not leave two
        // collectors calling onStateUpdate.
        stateJob = viewModel.stateFlow.onEach { onStateUpdate(it) }
            .launchIn(screenScope)
    }
}
