/*
 * Drives the screen shown after a sign-in email has been sent. It builds a ViewState of translated
 * texts and button titles and puts the stored login email into the intro text. It then reacts to
 * two flows: an auth-state emission of true marks the login as successful, and a non-null
 * quick-auth error replaces the screen state with an error state. None of this happens until
 * onConfirm runs.
 */
package app.auth22

import app.analytics2.PermissionChecker
import app.analytics2.StringFormatter
import app.auth.LoginEmailInMemoryDataSource
import app.auth.QuickAuthLoginErrorRepository
import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.auth2.AuthStateProvider
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every string in the state comes from electroResources.format with a TranslationKey, so changing
 * a text means changing its key rather than this class.
 */
internal class LoginViewModel(
    private val electroResources: StringFormatter,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val quickAuthLoginErrorRepository: QuickAuthLoginErrorRepository,
    private val loginEmailInMemoryDataSource: LoginEmailInMemoryDataSource,
    private val listenIsUserAuthedUseCase: AuthStateProvider,
    private val externalAppProvider: PermissionChecker,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<LoginViewModel.ViewState>(dispatcherProvider) {

    /**
     * Within this class loggedInSuccessfully is only ever set to true. A reset through
     * loadInitialState is the only thing that brings it back to false.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val introText: String,
        val openEmailButtonViewState: CommonButtonViewState,
        val passwordLoginButtonViewState: CommonButtonViewState,
        val didNotReceiveEmailButtonViewState: CommonButtonViewState,
        val loggedInSuccessfully: Boolean
    ) : BaseStateViewModel.ViewState

    /**
     * The state is reset before the collectors are launched, so their updates land on the fresh
     * state instead of being overwritten by it. Each call launches another pair of collectors in
     * scope.
     */
    override fun onConfirm() {
        super.onConfirm()
        loadInitialState()
        loadLoginEmail()
        observeUserAuthed()
        observeQuickAuthErrors()
    }

    /**
     * This only forwards to the permission checker and leaves the state untouched.
     */
    fun openExternalApp() {
        externalAppProvider.requestPermissions()
    }

    /**
     * The screen starts in Loading. A null email becomes an empty string through orEmpty, so
     * format always receives a String.
     */
    override fun createInitialState(): ViewState =
        ViewState(
            screenState = CommonViewState.Loading,
            toolbarViewState = CommonToolbarViewState(
                electroResources.format(TranslationKey.LoginEmailSent)
            ),
            introText = electroResources.format(
                TranslationKey.LoginMagicLinkWithEmailText,
                loginEmailInMemoryDataSource.getEmail().orEmpty()
            ),
            openEmailButtonViewState = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.LoginOpenEmailApp)
            ),
            passwordLoginButtonViewState = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.LoginWithPassword)
            ),
            didNotReceiveEmailButtonViewState = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.LoginDidNotReceiveEmail)
            ),
            loggedInSuccessfully = false
        )

    /**
     * This replaces the whole state, which drops any error screen or login flag set earlier.
     */
    fun loadInitialState() {
        updateState { createInitialState() }
    }

    /**
     * The email is read again at confirm time, so an email stored after the initial state was
     * built still reaches introText.
     */
    private fun loadLoginEmail() {
        updateState {
            it.copy(
                introText = electroResources.format(
                    TranslationKey.LoginMagicLinkWithEmailText,
                    loginEmailInMemoryDataSource.getEmail().orEmpty()
                )
            )
        }
    }

    /**
     * Emissions of false are ignored, so once the flag is true it stays set until the next reset.
     */
    private fun observeUserAuthed() {
        listenIsUserAuthedUseCase
            .observeAuthState()
            .onEach { isAuthed ->
                if (isAuthed) updateState { it.copy(loggedInSuccessfully = true) }
            }
            .launchIn(scope)
    }

    private fun observeQuickAuthErrors() {
        quickAuthLoginErrorRepository.errors()
            .onEach { error ->
                if (error != null) {
                    updateMobileError()
                }
                // clear runs after every emission, null ones included, so the repository no longer
                // holds an error once it has been handled here.
                quickAuthLoginErrorRepository.clear()
            }
            .launchIn(scope)
    }

    /**
     * Only screenState changes here, and the texts and button titles keep their current values.
     */
    private fun updateMobileError() {
        updateState {
            it.copy(
                screenState = mobileErrorViewStateCreator.createErrorStateWith(
                    electroResources.format(TranslationKey.LoginAuthorizationError)
                )
            )
        }
    }
}
