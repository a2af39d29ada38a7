/*
 * Drives a sign-in screen where the user signs in through a link opened elsewhere, holding all
 * texts, the link and the sign-in flag in one `ViewState` that changes only through `updateState`.
 * `createInitialState` formats the texts, reads the token flag once, and starts in `Loading` with
 * no link. `onCreate` then creates the link and moves to `Loaded`. It also starts two collections
 * in `scope`: one keeps `isUserAuthed` in step with the auth-state flow, and one maps the remote
 * authentication outcome to `Loading` or to an error view.
 */
package app.signin.car

import carbase.BaseViewModel
import screenstate.ScreenState
import app.analytics2.StringFormatter
import app.auth2.AuthStateProvider
import app.auth2.UserSessionChecker
import app.errorstate.ErrorViewStateCreator
import app.models.BaseStateViewModel
import app.strings.TranslationKey
import app.util.DispatcherProvider
import auth.remote.RemoteTokenAuthenticator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import result.onFailure
import result.onSuccess

internal class AuthStateViewModel(
    dispatcherProvider: DispatcherProvider,
    private val resources: StringFormatter,
    private val remoteTokenHandler: RemoteTokenAuthenticator,
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    private val listenIsUserAuthedUseCase: AuthStateProvider,
    private val errorViewStateCreator: ErrorViewStateCreator,
) : BaseViewModel<AuthStateViewModel.ViewState>(dispatcherProvider) {
    override fun onCreate() {
        super.onCreate()
        // The link is made once per `onCreate` and replaces the empty `authUri` set in
        // `createInitialState`; every other field is carried over by `copy`.
        updateState { currentState ->
            currentState.copy(
                authUri = remoteTokenHandler.createRemoteAuthLink(),
                // with the link there, the screen shows its code and texts
                screenState = ScreenState.Loaded,
            )
        }

        // Each emission overwrites `isUserAuthed`, so the flow's latest value always wins over the
        // token check done at creation; the collection lasts as long as `scope`.
        listenIsUserAuthedUseCase
            .observeAuthState()
            .onEach { isUserAuthed ->
                updateState { currentState ->
                    currentState.copy(
                        isUserAuthed = isUserAuthed,
                    )
                }
            }.launchIn(scope)

        // A successful outcome puts the screen back in `Loading`, and a failure swaps it for an
        // icon error view with the translated message. Either way only `screenState` changes, so
        // the link and texts stay as they were.
        remoteTokenHandler.observeAuthentication()
            .onSuccess {
                updateState { currentState ->
                    currentState.copy(
                        screenState = ScreenState.Loading,
                    )
                }
            }.onFailure {
                updateState { currentState ->
                    currentState.copy(
                        screenState = errorViewStateCreator.createViewStateWithIcon(
                            message = resources.format(TranslationKey.CarErrorAuthenticationMessage),
                        ),
                    )
                }
            }.launchIn(scope)
    }
    override fun createInitialState(): ViewState {
        val title = resources.format(TranslationKey.CarLogInTitle)
        val descriptionText = resources.format(TranslationKey.LoginSubtitle)
        val embeddedDescriptionText = resources.format(TranslationKey.CarLogInEmbeddedDescription)
        val tosText = resources.format(
            TranslationKey.CommonTsAndCsText,
            resources.format(TranslationKey.TermsOfUse),
            resources.format(TranslationKey.PrivacyPolicy),
        )
        // `trimIndent` drops the shared leading spaces and the blank first and last lines, so "A"
        // and "B" become "A\nB".
        val descriptionTextWithToS =
            """
                $embeddedDescriptionText
                $tosText
            """.trimIndent()

        val passwordSignInText = resources.format(TranslationKey.CarLogInEmailLabel)
        val googleSignInText = resources.format(TranslationKey.CarLogInGoogleLabel)

        // This is a one-off synchronous read that gives the screen a value before the auth-state
        // flow emits.
        val isUserAuthed: Boolean = getUserIsAuthenticatedUseCase.hasUserToken()

        return ViewState(
            title = title,
            description = descriptionText,
            tosText = descriptionTextWithToS,
            passwordSignInText = passwordSignInText,
            googleSignInText = googleSignInText,
            authUri = "",
            screenState = ScreenState.Loading,
            isUserAuthed = isUserAuthed,
        )
    }

    data class ViewState(
        val title: String,
        val description: String,
        val tosText: String,
        val passwordSignInText: String,
        val googleSignInText: String,
        val authUri: String,
        val screenState: ScreenState,
        val isUserAuthed: Boolean,
    ) : BaseStateViewModel.ViewState
}
