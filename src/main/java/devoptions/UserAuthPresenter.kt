/*
 * Holds the auth view state for the settings screen. The state starts as Idle and not
 * authenticated. Once onConfirm runs, each value from observeAuthState is copied into
 * isUserAuthed, and screenState stays unchanged.
 */
package devoptions

import app.auth2.AuthStateProvider
import carbase.BaseViewModel
import app.models.BaseStateViewModel
import screenstate.ScreenState
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class UserAuthPresenter(
    private val listenIsUserAuthedUseCase: AuthStateProvider,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel<UserAuthPresenter.ViewState>(dispatcherProvider) {

    data class ViewState(
        val screenState: ScreenState,
        val isUserAuthed: Boolean
    ) : BaseStateViewModel.ViewState

    override fun onConfirm() {
        super.onConfirm()

        // Collection runs in the presenter's scope, and every onConfirm call launches another
        // collector.
        listenIsUserAuthedUseCase.observeAuthState().onEach {
            updateState { state -> state.copy(isUserAuthed = it) }
        }.launchIn(scope)
    }

    override fun createInitialState() = ViewState(ScreenState.Idle, false)
}
