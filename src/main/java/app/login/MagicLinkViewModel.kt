/*
 * Drives a password-help screen by building one immutable ViewState of formatted texts and button
 * states, opening an email app, and requesting a reset email for the address held in
 * loginEmailInMemoryDataSource. State changes go through the base class's updateState. The reset
 * request runs in scope, and only a success changes state, by setting isEmailReceivedViewState so
 * the UI can show emailReceivedViewState. Failures are only logged, and resetViewState returns the
 * screen to initialState.
 */
package app.login

import app.analytics2.Logger
import app.analytics2.PermissionChecker
import app.analytics2.StringFormatter
import app.auth.LoginEmailInMemoryDataSource
import app.authorization.AuthorizationResult
import app.avatar.UserRemoteGateway
import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.launch

class MagicLinkViewModel(
    private val externalAppProvider: PermissionChecker,
    private val electroResources: StringFormatter,
    private val loginEmailInMemoryDataSource: LoginEmailInMemoryDataSource,
    private val sendPasswordResetEmailRepository: UserRemoteGateway,
    private val announcer: Logger,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<MagicLinkViewModel.ViewState>(dispatcherProvider) {

    /**
     * Only delegates to externalAppProvider and leaves the view state as it is.
     */
    fun openEmailApp() {
        externalAppProvider.requestPermissions()
    }

    /**
     * Formats every text once, and later updates copy this state rather than reformatting.
     * screenState starts as Loading, and nothing in this class changes it.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Loading,
            toolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.PasswordIssuesTitle)
            ),
            magicLinkInfoText = electroResources.format(TranslationKey.PasswordIssuesMagicLinkInfo),
            resetPasswordTitle = electroResources.format(TranslationKey.PasswordIssuesResetPasswordTitle),
            resetPasswordText = electroResources.format(
                TranslationKey.PasswordIssuesResetPasswordText,
                electroResources.format(TranslationKey.ResetPasswordButtonTitle)
            ),
            openEmailButtonViewState = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.LoginOpenEmailApp)
            ),
            resetPasswordButtonViewState = CommonButtonViewState(
                buttonTitle = electroResources.format(TranslationKey.ResetPasswordButtonTitle)
            ),
            emailReceivedViewState = CommonSuccessViewState(
                image = CommonSuccessViewState.SuccessImage.RESET_PASSWORD,
                title = electroResources.format(TranslationKey.ResetPasswordSuccessViewStateTitle),
                subtitle = electroResources.format(
                    TranslationKey.ResetPasswordSuccessViewStateSubtitle,
                    loginEmailInMemoryDataSource.getEmail() as String
                ),
                primaryButton = CommonButtonViewState(
                    buttonTitle = electroResources.format(TranslationKey.LoginOpenEmailApp)
                ),
                secondaryButton = CommonButtonViewState(
                    buttonTitle = electroResources.format(TranslationKey.LoginDidNotReceiveEmail)
                )
            ),
            isEmailReceivedViewState = false
        )
    }

    /**
     * Replaces the whole state, so a true isEmailReceivedViewState goes back to the value held in
     * initialState.
     */
    fun resetViewState() {
        updateState {
            initialState
        }
    }

    fun sendPasswordResetEmail() {
        // The email is read and cast on the caller's thread before the coroutine starts, so a null
        // or non-String value throws here rather than inside scope.
        val email = loginEmailInMemoryDataSource.getEmail() as String
        scope.launch {
            when (val response = sendPasswordResetEmailRepository.fetchUser(email)) {
                is AuthorizationResult.Success -> {
                    updateState {
                        it.copy(isEmailReceivedViewState = true)
                    }
                }

                // A null response and an AuthorizationError only produce a log message with
                // different translation keys, and the state is left unchanged in both cases.
                null -> {
                    announcer.log(electroResources.format(TranslationKey.ErrorTitle))
                }

                is AuthorizationResult.AuthorizationError -> {
                    announcer.log(electroResources.format(TranslationKey.LoginAuthorizationError))
                }
            }
        }
    }

    /**
     * Every field except isEmailReceivedViewState keeps the value from createInitialState, because
     * the only update in this class is copy on that flag.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val magicLinkInfoText: String,
        val resetPasswordTitle: String,
        val resetPasswordText: String,
        val openEmailButtonViewState: CommonButtonViewState,
        val resetPasswordButtonViewState: CommonButtonViewState,
        val emailReceivedViewState: CommonSuccessViewState,
        val isEmailReceivedViewState: Boolean
    ) : BaseStateViewModel.ViewState
}
