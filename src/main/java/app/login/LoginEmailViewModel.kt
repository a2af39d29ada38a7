/*
 * Holds the view state for a login email help screen and requests a login code for the stored
 * email address. createInitialState builds every text once from translation keys, and fills the
 * stored email into the instruction text. sendMagicLink then changes that state only through
 * updateState. It sets the resend button's isLoading flag while the request runs and clears it
 * afterwards. On a failure or a false result it sets errorText, and on a true result it calls the
 * caller's callback.
 */
package app.login

import app.analytics2.StringFormatter
import app.auth.LoginEmailInMemoryDataSource
import app.auth2.EmailLoginRequester
import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import result.onFailure
import result.onLoading
import result.onSuccess
import result.stateIn

class LoginEmailViewModel(
    private val sendMagicLinkUseCase: EmailLoginRequester,
    private val loginEmailInMemoryDataSource: LoginEmailInMemoryDataSource,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider

) : BaseStateViewModel<LoginEmailViewModel.ViewState>(dispatcherProvider) {

    /**
     * Only errorText and the resend button's isLoading change after creation, and only through
     * sendMagicLink; errorText starts as an empty string.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val instructionText: String,
        val bulletTextOne: String,
        val bulletTextTwo: String,
        val bulletTextThree: String,
        val needHelpText: String,
        val errorText: String,
        val loginWithPasswordButtonViewState: CommonButtonViewState,
        val resendEmailButtonViewState: CommonButtonViewState
    ) : BaseStateViewModel.ViewState

    override fun createInitialState(): ViewState {
        // Nothing in this class ever moves screenState off Loading.
        val screenState = CommonViewState.Loading
        val toolbarViewState = CommonToolbarViewState(
            title = electroResources.format(TranslationKey.EmailIssuesTitle))
        // orEmpty turns a missing stored email into an empty argument, so format always receives a
        // String.
        val instructionText =
            electroResources.format(
                TranslationKey.EmailIssuesInstructionText,
                loginEmailInMemoryDataSource.getEmail().orEmpty())
        val bulletTextOne =
            electroResources.format(TranslationKey.EmailIssuesBulletTextOne)
        val bulletTextTwo =
            electroResources.format(TranslationKey.EmailIssuesBulletTextTwo)
        val bulletTextThree =
            electroResources.format(TranslationKey.EmailIssuesBulletTextThree)
        val needHelpText =
            electroResources.format(TranslationKey.EmailIssuesNeedHelpText)
        val resendEmailButtonViewState = CommonButtonViewState(
            buttonTitle = electroResources.format(TranslationKey.EmailIssuesResendEmail))
        val loginWithPasswordButtonViewState = CommonButtonViewState(
            buttonTitle = electroResources.format(TranslationKey.LoginWithPassword))

        return ViewState(
            screenState = screenState,
            toolbarViewState = toolbarViewState,
            instructionText = instructionText,
            bulletTextOne = bulletTextOne,
            bulletTextTwo = bulletTextTwo,
            bulletTextThree = bulletTextThree,
            needHelpText = needHelpText,
            errorText = "",
            loginWithPasswordButtonViewState = loginWithPasswordButtonViewState,
            resendEmailButtonViewState = resendEmailButtonViewState
        )
    }

    /**
     * Copies only isLoading onto the current resend button state, so its title stays as built in
     * createInitialState.
     */
    private fun setLoading(loading: Boolean) {
        updateState {
            it.copy(resendEmailButtonViewState = (
                currentState as ViewState).resendEmailButtonViewState.copy(isLoading = loading))
        }
    }

    /**
     * Every call sends a new request for the currently stored email, with no check for one already
     * in flight; the handlers are chained on the request's result, which is then passed to stateIn
     * with the view model scope.
     */
    fun sendMagicLink(onSuccess: () -> Unit) {
        sendMagicLinkUseCase.requestLoginCode(loginEmailInMemoryDataSource.getEmail().orEmpty())
            .onLoading {
                setLoading(true)
            }.onFailure {
                // The failure path and a false result both clear loading and set the same
                // ErrorTitle text, so the screen shows them identically.
                setLoading(false)
                updateState {
                    it.copy(errorText = electroResources.format(TranslationKey.ErrorTitle))
                }
            }.onSuccess { isSuccess ->
                setLoading(false)
                // On true, errorText is left unchanged, so an error shown by an earlier attempt is
                // still in the state when onSuccess runs.
                if (isSuccess) {
                    onSuccess()
                } else {
                    updateState {
                        it.copy(errorText = electroResources.format(TranslationKey.ErrorTitle))
                    }
                }
            }.stateIn(scope)
    }
}
