/*
 * Holds the login prompt state for the car home screen. The initial state takes its title and
 * description from the resources, starts in Loading and seeds the auth flag from a one-off token
 * check. onStart then keeps that flag in step with the auth-state flow for as long as the base
 * scope lives.
 */
package app.car.home

import app.auth2.AuthStateProvider
import app.auth2.UserSessionChecker
import carbase.BaseViewModel
import app.analytics2.ElectroResources
import screenstate.ScreenState
import app.models.BaseStateViewModel
import app.strings.TranslationKey.CarLogInProjectedDescription
import app.strings.TranslationKey.CarLogInTitle
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AuthStateViewModel(
    private val electroResources: ElectroResources,
    private val listenIsUserAuthedUseCase: AuthStateProvider,
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel<AuthStateViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val title: String,
        val subtitle: String,
        val screenState: ScreenState,
        val isUserAuthed: Boolean
    ) : BaseStateViewModel.ViewState

    override fun createInitialState(): ViewState {
        // The token check runs synchronously here, so the first state already reflects a stored
        // token before the flow emits anything.
        return ViewState(
            electroResources.format(CarLogInTitle),
            electroResources.format(CarLogInProjectedDescription),
            ScreenState.Loading,
            getUserIsAuthenticatedUseCase.hasUserToken(),
        )
    }

    override fun onStart() {
        super.onStart()

        updateState { currentState }

        listenIsUserAuthedUseCase.observeAuthState()
            .onEach { isAuthed ->
                updateState { current -> current.copy(isUserAuthed = isAuthed) }
            }.launchIn(scope)

    }


}
