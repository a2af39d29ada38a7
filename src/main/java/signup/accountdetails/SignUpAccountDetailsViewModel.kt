/*
 * Holds the state of the sign-up name form. Initial field text comes from the ProfileFormState's
 * current first and last names, and every trimmed edit is written back to it. The Next button is
 * enabled only while both names are non-blank and the FieldValidator returns an empty error string
 * for each. Each change handler validates, stores the value, updates its field state, then
 * recomputes the button from the stored values. The screen state starts as Loading and nothing
 * here changes it.
 */
package signup.accountdetails

import app.analytics2.ElectroResources
import app.model.SignUpAccountDetails
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonInputViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.FieldValidator
import app.strings.TranslationKey
import app.user.ProfileFormState
import app.util.DispatcherProvider

class SignUpAccountDetailsViewModel(
    private val electroResources: ElectroResources,
    private val signUpAccountDetailsRepository: ProfileFormState,
    private val fieldValidator: FieldValidator,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<SignUpAccountDetailsViewModel.ViewState>(dispatcherProvider) {

    private val accountDetails: SignUpAccountDetails?
        get() = signUpAccountDetailsRepository.currentValue

    /**
     * Reads the names from the repository, not from the view state, so it depends on the store
     * having been updated first; with no stored details the button is left as it is.
     */
    private fun updateConfirmButtonState() {
        val details = accountDetails ?: return
        // An empty validator result means valid. For example, firstName "Ann" and lastName ""
        // gives false because the last name is blank.
        val isValid = listOf(details.firstName, details.lastName).all { !it.isBlank() && fieldValidator.validate(it).isBlank() }
        updateState { currentState.withConfirmEnabled(isValid) }
    }

    private fun ViewState.withConfirmEnabled(enabled: Boolean): ViewState {
        return copy(
            confirmButtonState = confirmButtonState.copy(
                enabled = enabled
            )
        )
    }

    private fun ViewState.withFirstName(
        value: String,
        error: String,
    ): ViewState {
        return copy(
            firstNameViewState = firstNameViewState.copy(
                text = value,
                errorText = error,
            )
        )
    }

    private fun ViewState.withLastName(
        value: String,
        error: String,
    ): ViewState {
        return copy(
            lastNameViewState = lastNameViewState.copy(
                text = value,
                errorText = error,
            )
        )
    }

    /**
     * Missing details give empty names, which yields an empty-text form with the button disabled.
     */
    override fun createInitialState(): ViewState {
        val firstName = accountDetails?.firstName ?: ""
        val lastName = accountDetails?.lastName ?: ""
        return ViewState(
            screenState = CommonViewState.Loading,
            commonToolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.LoginYourDetails)
            ),
            firstNameViewState = CommonInputViewState(
                text = firstName,
                hint = electroResources.format(TranslationKey.FirstName),
                errorText = "",
            ),
            lastNameViewState = CommonInputViewState(
                text = lastName,
                hint = electroResources.format(TranslationKey.LastName),
                errorText = "",
            ),
            confirmButtonState = CommonCallToActionViewState(
                buttonText = electroResources.format(TranslationKey.Next),
                enabled = `firstName`.let {
                    // Applies the same rule as updateConfirmButtonState, so a restored "Ann"/"Lee"
                    // pair starts enabled if both pass validation.
                    it.isNotBlank() && lastName.isNotBlank() && fieldValidator.validate(it)
                        .isBlank() && fieldValidator.validate(lastName).isBlank()
                },
            )
        )
    }

    fun onFirstNameChanged(inputValue: String) {
        // Trimming turns "  Ann " into "Ann" and whitespace-only input into "", which then counts
        // as blank for the button.
        val firstName = inputValue.trim()
        val firstNameError = fieldValidator.validate(firstName)
        // Must run before updateConfirmButtonState, which reads the stored value instead of this
        // local.
        signUpAccountDetailsRepository.updateFirstName(firstName)
        updateState { it.withFirstName(firstName, firstNameError) }
        updateConfirmButtonState()
    }

    fun onLastNameChanged(inputValue: String) {
        val lastName = inputValue.trim()
        val lastNameError = fieldValidator.validate(lastName)
        // Same ordering as onFirstNameChanged: the store is written before the button is
        // recomputed from it.
        signUpAccountDetailsRepository.updateLastName(lastName)
        updateState { it.withLastName(lastName, lastNameError) }
        updateConfirmButtonState()
    }

    /**
     * Immutable snapshot; every change goes through copy in the with-helpers so untouched fields
     * keep their values.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val commonToolbarViewState: CommonToolbarViewState,
        val firstNameViewState: CommonInputViewState,
        val lastNameViewState: CommonInputViewState,
        val confirmButtonState: CommonCallToActionViewState,
    ) : BaseStateViewModel.ViewState
}
