/*
 * Loads the user profile on start and exposes it as a ViewState of screen status, full name and
 * email. It also runs logout on request.
 */
package app.profile2

import app.auth2.SessionLogoutHandler
import app.auth2.UserProfileLoader
import app.base.BaseViewModel
import app.model.UserProfile
import app.models.BaseStateViewModel
import screenstate.ScreenState
import app.util.DispatcherProvider
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val getUserProfileUseCase: UserProfileLoader,
    private val logoutUseCase: SessionLogoutHandler,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel<ProfileViewModel.ViewState>(dispatcherProvider) {
    data class ViewState(
        val screenState: ScreenState,
        val userName: String,
        val userEmail: String
    ) : BaseStateViewModel.ViewState

    override fun onStart() {
        super.onStart()
        getScope().launch { loadProfile() }
    }

    private suspend fun loadProfile() {
        val profile = getUserProfileUseCase.fetchUserProfile()
        if (profile == null) {
            // With no profile the screen still leaves loading, and name and email keep their
            // current values, which are empty when they come from the initial state.
            updateState { resetScreenState(it) }
        } else {
            updateState { applyProfile(profile, it) }
        }
    }

    private fun resetScreenState(state: ViewState) =
        state.copy(
            screenState = ScreenState.Loaded
        )

    private fun applyProfile(
        profile: UserProfile,
        state: ViewState
    ) =
        state.copy(
            screenState = ScreenState.Loaded,
            userName = "${profile.firstName} ${profile.lastName}",
            userEmail = profile.email
        )

    fun logout(onLogoutSuccess: () -> Unit) {
        getScope().launch {
            // The callback runs in the same coroutine after logoutUseCase returns, so it is
            // skipped if that call throws.
            logoutUseCase()
            onLogoutSuccess()
        }
    }

    /**
     * Idle with an empty name and email until loadProfile replaces the state.
     */
    override fun createInitialState(): ViewState = ViewState(
        ScreenState.Idle, "", ""
    )
}
