/*
 * Drives a password-creation screen: each edit stores the typed text and clears any error, and
 * submitting sends that text to setPasswordUseCase.loadUserProfile in a coroutine on scope. Every
 * change goes through updateState with copy-based helpers, so the state is replaced rather than
 * mutated. The toolbar is enabled and shows its leading icon only when isFromSettings is true.
 */
package app.account

import app.analytics2.StringFormatter
import app.charging3.PasswordResult
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonInputViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.launch
import user.country.UserProfileLoader

class CreatePasswordViewModel(
    private val isFromSettings: Boolean,
    private val electroResources: StringFormatter,
    private val setPasswordUseCase: UserProfileLoader,
    private val dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<CreatePasswordViewModel.CreatePasswordViewState>(dispatcherProvider) {


	override fun markInitialLoadDone() {
		super.markInitialLoadDone()
		// When the base class marks the initial load done, the state is rebuilt from
		// createInitialState. This drops any leftover text or error.
		updateState { it.resetToInitialState() }
	}

	fun onPasswordChanged(newPassword: String) {
		// The password is kept as typed; whitespace-only input counts as blank, so it never enables
		// the continue button.
		updateState { it.applyPasswordInput(newPassword) }
	}


	fun submitPassword(
		onSuccess: () -> Unit,
	) {
		// The check reads the stored text, so it depends on onPasswordChanged having run first.
		// With nothing typed, the required-field message is shown and no request is made.
		if (currentState.passwordEntryViewState.text.isBlank().not()) {
			// This sets the button's loading flag to true. Only the two error branches set it back
			// to false; Success leaves it loading and calls onSuccess.
			enableContinueButton()
			scope.launch {
				when (setPasswordUseCase.loadUserProfile(currentState.passwordEntryViewState.text)) {
					PasswordResult.Failure -> {
						showError(electroResources.format(TranslationKey.ErrorTitle))
					}

					// An invalid password shows the same error title as a failure.
					PasswordResult.PasswordInvalid -> {
						showError(electroResources.format(TranslationKey.ErrorTitle))
					}

					PasswordResult.Success -> onSuccess()
				}
			}
		} else {
			showError(electroResources.format(TranslationKey.RequiredField))
		}
	}



	private fun showError(message: String) {
		updateState { it.applyError(message) }
	}

	private fun enableContinueButton() {
		updateState { it.withContinueEnabled() }
	}

	/**
	 * For example, with isFromSettings false the toolbar is disabled and hides its leading icon.
	 * The continue button always starts disabled.
	 */
	override fun createInitialState() = CreatePasswordViewState(
		screenState = CommonViewState.Loading,
		descriptionText = electroResources.format(TranslationKey.LoginCreatePasswordExplainer),
		passwordEntryViewState = CommonInputViewState(
			hint = electroResources.format(TranslationKey.Password),
		),
		commonToolbarViewState = CommonToolbarViewState(
			title = electroResources.format(TranslationKey.CreatePasswordHeader),
			enabled = isFromSettings,
			showLeadingIcon = isFromSettings,
		),
		continueButtonViewState = CommonCallToActionViewState(
			buttonText = electroResources.format(TranslationKey.ContinueButtonTitle),
			enabled = false,
		),
	)

	data class CreatePasswordViewState(
		val screenState: CommonViewState,
		val descriptionText: String,
		val passwordEntryViewState: CommonInputViewState,
		val commonToolbarViewState: CommonToolbarViewState,
		val continueButtonViewState: CommonCallToActionViewState,
	) : ViewState

	/**
	 * Every edit clears the previous error text, and the button is enabled exactly when the
	 * value is non-blank.
	 */
	private fun CreatePasswordViewState.applyPasswordInput(value: String) = copy(
		passwordEntryViewState = passwordEntryViewState.copy(
			text = value,
			errorText = "",
		),
		continueButtonViewState = currentState.continueButtonViewState.copy(
			enabled = value.isBlank().not(),
		),
	)

	/**
	 * Puts the message under the field and clears the button's loading flag, so a retry is
	 * possible. The typed text is kept.
	 */
	private fun CreatePasswordViewState.applyError(value: String) = copy(
		passwordEntryViewState = passwordEntryViewState.copy(
			errorText = value,
		),
		continueButtonViewState = currentState.continueButtonViewState.copy(
			loading = false,
		),
	)

	private fun CreatePasswordViewState.withContinueEnabled() = copy(
		continueButtonViewState = currentState.continueButtonViewState.copy(
			loading = true,
		),
	)

	private fun CreatePasswordViewState.resetToInitialState() = createInitialState()
}
