/*
 * Runs the sign-up country step. After the initial load it observes a country list, shows it in a
 * picker, and keeps the chosen country both in signUpAccountDetailsRepository and in the view
 * state. The country list flow and the account creation flow feed the same showLoading and
 * showError handlers, so both drive one screenState. createAccount uses its boolean result to pick
 * between caller-supplied callbacks.
 */
package app.account

import app.analytics2.StringFormatter
import app.auth2.CreateAccountUseCase
import app.model.Country
import app.model.PickerViewState
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.user.ProfileFormState
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.flowOn
import result.onFailure
import result.onLoading
import result.onSuccess
import result.stateIn
import user.country.CountryListSource

internal class SignUpCountryViewModel(
    private val electroResources: StringFormatter,
    private val createAccountUseCase: CreateAccountUseCase,
    private val signUpAccountDetailsRepository: ProfileFormState,
    private val getSortedSignUpCountryPickerViewStateUseCase: CountryListSource,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<SignUpCountryViewModel.SignUpCountryViewState>(dispatcherProvider) {

    data class SignUpCountryViewState(
        val screenState: CommonViewState,
        val subtitle: String,
        val commonToolbarViewState: CommonToolbarViewState,
        val confirmCountryButtonState: CommonCallToActionViewState,
        val countryPickerViewState: PickerViewState<Country>,
    ) : ViewState

    override fun markInitialLoadDone() {
        super.markInitialLoadDone()
        // The list is requested only once the base class reports the initial load done. Each
        // emission is routed by type to showLoading, showError or showSuccess.
        getSortedSignUpCountryPickerViewStateUseCase
            .observeCountries()
            .onLoading(::showLoading)
            .onFailure(::showError)
            .onSuccess(::showSuccess)
            .stateIn(scope)
    }

    fun createAccount(
        onCreatePassword: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        // The use case runs on the io dispatcher. A true result calls onCreatePassword and false
        // calls onSuccess. A failure sets an error screenState and calls neither callback.
        createAccountUseCase
            .execute()
            .flowOn(dispatcherProvider.io)
            .onLoading(::showLoading)
            .onSuccess { createPassword ->
                if (createPassword) {
                    onCreatePassword()
                } else {
                    onSuccess()
                }
            }.onFailure(::showError)
            .stateIn(scope)
    }

    fun selectCountry(country: Country) {
        // Picking a country records it in the repository and enables the confirm button, which
        // starts disabled.
        signUpAccountDetailsRepository.updateCountry(country)
        updateState { it.applySelectedCountry(country) }
    }

    private fun showError(exception: Exception?) {
        // A null exception still yields an error screen, built from the generic error state.
        val errorState = exception
            ?.let { mobileErrorViewStateCreator.createErrorState(it) }
            ?: mobileErrorViewStateCreator.createGenericErrorState()

        updateState { it.applyScreenError(errorState) }
    }

    private fun showLoading() {
        // Sets screenState to Empty while a flow is loading; the copy is made from currentState.
        updateState { currentState.copy(screenState = CommonViewState.Empty) }
    }

    /**
     * Applies the picker to the state. If the picker arrives with a country already selected, that
     * country is also written to the repository so both agree; with no selection the repository is
     * left untouched.
     */
    private fun showSuccess(
        countryPickerViewState: PickerViewState<Country>,
        ) {
        updateState { it.applyPickerState(countryPickerViewState) }
        (countryPickerViewState.selected as Country?)?.let {
            signUpAccountDetailsRepository.updateCountry(it)
        }

    }

    override fun createInitialState() = SignUpCountryViewState(
        screenState = CommonViewState.Loading,
        subtitle = electroResources.format(TranslationKey.SignUpCountryPurposeText),
        commonToolbarViewState = CommonToolbarViewState(
            title = electroResources.format(TranslationKey.SignUpCountryHeader),
        ),
        confirmCountryButtonState = CommonCallToActionViewState(
            buttonText = electroResources.format(TranslationKey.Next),
            enabled = false,
        ),
        countryPickerViewState = PickerViewState(
            selected = null,
        ),
    )

    private fun SignUpCountryViewState.applySelectedCountry(
        country: Country,
    ) = copy(
        confirmCountryButtonState = confirmCountryButtonState.copy(
            enabled = true,
        ),
        countryPickerViewState = countryPickerViewState.copy(
            selected = country,
        ),
    )

    /**
     * The confirm button's enabled flag follows picker.selected, so a null selection keeps it
     * disabled. screenState is set to Loading here.
     */
    private fun SignUpCountryViewState.applyPickerState(
        picker: PickerViewState<Country>,
    ) = copy(
        screenState = CommonViewState.Loading,
        confirmCountryButtonState = confirmCountryButtonState.copy(
            enabled = picker.selected != null,
        ),
        countryPickerViewState = picker,
    )

    private fun SignUpCountryViewState.applyScreenError(
        errorState: CommonViewState.Error,
    ) = copy(
        screenState = errorState,
    )
}
