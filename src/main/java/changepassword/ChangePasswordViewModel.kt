/*
 * Drives a change-password screen by replacing an immutable ViewState through the base class's
 * updateState. The screen starts in Loading with two empty, hinted fields and a disabled button.
 * Each edit stores that field's text, clears its error text and enables the button only when both
 * fields hold non-blank text. changePassword first marks the button as loading, then in a
 * coroutine on scope sends both stored texts to the repository and turns the PasswordChangeResult
 * into a field error, a generic error screen or a success screen.
 */
package changepassword

import app.presentation.format.ErrorViewStateFactory
import kotlinx.coroutines.launch
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonInputViewState
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import navigation.AnimationType
import app.password.PasswordChangeResult
import app.password.PasswordRepository
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import app.util.DispatcherProvider

/**
 * dispatcherProvider is only passed on to the base class; every label, hint and error text comes
 * from electroResources.format with a TranslationKey.
 */
internal class ChangePasswordViewModel(
    dispatcherProvider: DispatcherProvider,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val changePasswordUseCase: PasswordRepository,
    private val electroResources: StringFormatter
) : BaseStateViewModel<ChangePasswordViewModel.ViewState>(dispatcherProvider) {

    /**
     * Builds the starting snapshot: both input states get only a hint, and enabled = false keeps
     * the button off until both fields pass arePasswordsFilled.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Loading,
            toolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.ProfileChangePasswordOptionKey)
            ),
            buttonViewState = CommonCallToActionViewState(
                buttonText = electroResources.format(TranslationKey.ChangePasswordButtonText),
                enabled = false
            ),
            currentPasswordInputViewState = CommonInputViewState(
                hint = electroResources.format(TranslationKey.ChangePasswordCurrentPassword)
            ),
            newPasswordInputViewState = CommonInputViewState(
                hint = electroResources.format(TranslationKey.ChangePasswordNewPassword)
            )
        )
    }

    /**
     * The loading flag is set synchronously before the coroutine starts, so it is already shown
     * while the repository call is pending.
     */
    fun changePassword() {
        enableButton()
        scope.launch {
            // Both texts are read from currentState inside the coroutine, so they are the values
            // stored by the latest onCurrentPasswordChanged and onNewPasswordChanged calls.
            val currentPassword = currentState.currentPasswordInputViewState.text
            val newPassword = currentState.newPasswordInputViewState.text
            when (changePasswordUseCase.changePassword(currentPassword, newPassword)) {
                // Only the current-password field gets an error text; the typed texts stay in
                // place, so the user can edit and send again.
                PasswordChangeResult.CurrentPasswordInvalid -> updateState {
                    it.copy(
                        screenState = CommonViewState.Loading,
                        buttonViewState = currentState.buttonViewState.copy(
                            loading = false
                        ),
                        currentPasswordInputViewState = it.currentPasswordInputViewState.copy(
                            errorText = electroResources.format(TranslationKey.ChangePasswordCurrentPasswordIncorrectError)
                        )
                    )
                }
                // Works like the branch above, but the error text goes on the new-password field.
                PasswordChangeResult.PasswordInvalid -> updateState {
                    it.copy(
                        screenState = CommonViewState.Loading,
                        buttonViewState = currentState.buttonViewState.copy(
                            loading = false
                        ),
                        newPasswordInputViewState = it.newPasswordInputViewState.copy(
                            errorText = electroResources.format(TranslationKey.ChangePasswordPasswordInvalidError)
                        )
                    )
                }
                // The screen state is replaced and the button stops loading; the field states carry
                // over unchanged.
                PasswordChangeResult.Failure -> updateState {
                    it.copy(screenState = mobileErrorViewStateCreator.createGenericErrorState(),
                        buttonViewState = it.buttonViewState.copy(loading = false))
                }
                // Only screenState is replaced, with a success view that uses the generic success
                // animation, a title, a subtitle and a Done label for its primary button.
                PasswordChangeResult.Success -> updateState {
                    it.copy(
                        screenState = CommonViewState.Success(
                            commonSuccessViewState = CommonSuccessViewState(
                                animationType = AnimationType.GENERIC_SUCCESS,
                                title = electroResources.format(TranslationKey.ChangePasswordSuccessTitle),
                                subtitle = electroResources.format(TranslationKey.ChangePasswordSuccessSubtitle),
                                primaryButtonText = electroResources.format(TranslationKey.CommonButtonWordDone)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The text is stored as typed, but arePasswordsFilled ignores whitespace: with current "   "
     * and new "abc", the button stays disabled. Any edit also clears this field's error text.
     */
    fun onCurrentPasswordChanged(password: String) {
        updateState { viewState ->
            viewState.copy(
                screenState = CommonViewState.Loading,
                buttonViewState = viewState.buttonViewState.copy(
                    enabled = arePasswordsFilled(
                        password,
                        viewState.newPasswordInputViewState.text
                    )
                ),
                currentPasswordInputViewState = viewState.currentPasswordInputViewState.copy(
                    text = password,
                    errorText = ""
                )
            )
        }
    }

    /**
     * The input is trimmed before it is stored and checked, so " secret " is kept as "secret", and
     * input made only of spaces becomes "", which keeps the button disabled.
     */
    fun onNewPasswordChanged(password: String) {
        val newPassword = password.trim()
        updateState { viewState ->
            viewState.copy(
                screenState = CommonViewState.Loading,
                buttonViewState = viewState.buttonViewState.copy(
                    enabled = arePasswordsFilled(
                        viewState.currentPasswordInputViewState.text,
                        newPassword
                    )
                ),
                newPasswordInputViewState = viewState.newPasswordInputViewState.copy(
                    text = newPassword,
                    errorText = ""
                )
            )
        }
    }

    /*==============*
     *  PRIVATE
     *==============*/

    // Puts the button into its loading state while the request runs
    private fun enableButton() {
        updateState { viewState ->
            viewState.copy(
                buttonViewState = viewState.buttonViewState.copy(
                    loading = true
                )
            )
        }
    }

    /**
     * Both values must contain a non-whitespace character: ("a", "b") gives true, while ("a", "")
     * and ("a", "  ") give false.
     */
    private fun arePasswordsFilled(currentPassword: String, newPassword: String): Boolean {
        return currentPassword.isNotBlank() && newPassword.isNotBlank()
    }

    /**
     * Every change goes through copy, so any sub-state a step does not name carries over
     * unchanged.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val buttonViewState: CommonCallToActionViewState,
        val currentPasswordInputViewState: CommonInputViewState,
        val newPasswordInputViewState: CommonInputViewState
    ) : BaseStateViewModel.ViewState
}
