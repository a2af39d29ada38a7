/*
 * Drives the redeem-code screen through one ViewState that is changed only through updateState.
 * onCodeChanged cleans each edit and enables submit. submitCode redeems the stored text through
 * the CreditCodeRedeemer and turns each RedeemResult into a success screen or an error message
 * under the field. Every user-facing string is resolved from a translation key by the
 * StringFormatter, and onConfirm returns the screen to its initial state.
 */
package redeemcode.ui

import app.analytics2.StringFormatter
import app.credits.CreditCodeRedeemer
import app.credits.RedeemResult
import app.models.BaseStateViewModel
import app.models.CommonSuccessViewState
import app.models.CommonViewState
import app.strings.TranslationKey.CommonButtonWordOkay
import app.strings.TranslationKey.ErrorTitle
import app.strings.TranslationKey.RedeemCodeDoesNotExistErrorKey
import app.strings.TranslationKey.RedeemCodeExpiredErrorKey
import app.strings.TranslationKey.RedeemCodeInputHintKey
import app.strings.TranslationKey.RedeemCodeRedeemedErrorKey
import app.strings.TranslationKey.RedeemCodeSuccessSubtitleKey
import app.strings.TranslationKey.RedeemCodeSuccessTitle
import app.util.DispatcherProvider
import kotlinx.coroutines.launch
import navigation.AnimationType
import java.util.Locale

class RedeemCodeViewModel(
    private val redeemCodeApiService: CreditCodeRedeemer,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<RedeemCodeViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val screenState: CommonViewState,
        val toolbarHidden: Boolean,
        val inputViewState: RedeemCodeInputViewState,
        val submitEnabled: Boolean,
        val submitLoading: Boolean
    ) : BaseStateViewModel.ViewState

    /**
     * Starts with submit disabled and not loading, empty text and error, and the hint resolved
     * once from RedeemCodeInputHintKey.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Loading,
            toolbarHidden = false,
            inputViewState = RedeemCodeInputViewState(
                hint = electroResources.format(RedeemCodeInputHintKey)
            ),
            submitEnabled = false,
            submitLoading = false
        )
    }

    /**
     * Runs the base confirm handling first, then replaces the whole state with initialState,
     * dropping any success screen, typed code and error.
     */
    override fun onConfirm() {
        super.onConfirm()
        updateState {
            initialState
        }
    }

    /**
     * Puts the given message into errorText and keeps the typed code, sets screenState back to
     * Loading and clears submitLoading.
     */
    private fun setInputText(text: String) {
        updateState { currentState ->
            currentState.copy(
                screenState = CommonViewState.Loading,
                inputViewState = currentState.inputViewState.copy(errorText = text),
                submitLoading = false
            )
        }
    }

    private fun startLoading() {
        updateState { currentState ->
            currentState.copy(submitLoading = true)
        }
    }

    /**
     * The success screen is rebuilt from formatted strings on each call and hides the toolbar;
     * submitLoading is left as it was.
     */
    private fun showSuccessState() {
        val successState = CommonViewState.Success(
            commonSuccessViewState = CommonSuccessViewState(
                animationType = AnimationType.GENERIC_SUCCESS,
                title = electroResources.format(RedeemCodeSuccessTitle),
                subtitle = electroResources.format(RedeemCodeSuccessSubtitleKey),
                primaryButtonText = electroResources.format(CommonButtonWordOkay)
            )
        )

        updateState { currentState ->
            currentState.copy(
                screenState = successState,
                toolbarHidden = true
            )
        }
    }

    fun submitCode() {
        // The loading flag is set before the coroutine starts, and the code is read from state
        // only once the coroutine runs.
        startLoading()

        scope.launch {
            val inputText = currentState.inputViewState.text
            when(redeemCodeApiService.redeem(inputText)) {
                RedeemResult.Success -> {
                    showSuccessState()
                }
                RedeemResult.CodeDoesNotExist -> {
                    setInputText(electroResources.format(RedeemCodeDoesNotExistErrorKey))
                }
                RedeemResult.CodeExpired -> {
                    setInputText(electroResources.format(RedeemCodeExpiredErrorKey))
                }
                RedeemResult.CodeAlreadyRedeemed -> {
                    setInputText(electroResources.format(RedeemCodeRedeemedErrorKey))
                }
                // A null result falls back to the generic error title as the field message.
                null -> {
                    setInputText(electroResources.format(ErrorTitle))
                }
            }
        }
    }

    fun onCodeChanged(text: String) {
        // Example: "ab-12 c" filters to "ab12c" and becomes "AB12C" with submit enabled, while
        // "--" filters to empty and disables submit.
        val alphanumericCode = text.filter { it.isLetterOrDigit() }
        updateState { currentState ->
            val inputViewState = currentState.inputViewState
            val formattedCode = alphanumericCode.uppercase(Locale.ROOT).trim()

            // Any edit clears the previous error message.
            currentState.copy(
                inputViewState = inputViewState.copy(text = formattedCode, errorText = ""),
                submitEnabled = alphanumericCode.isNotBlank()
            )
        }
    }
}
