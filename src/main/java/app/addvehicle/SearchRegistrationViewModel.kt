/*
 * Drives the screen where a user types a vehicle registration and searches for it. Each edit is
 * uppercased, saved to the registration form and validated; the result sets the inline error text
 * and whether the search button is enabled. Searching validates the saved value again, and only a
 * VALID one is looked up through the remote source inside the view model's scope, with the button
 * in a loading state. An electric result is saved with the registration to the EV details form,
 * the field is cleared and the caller's callback runs; any other outcome ends loading and shows an
 * error. State changes are reducer functions passed to updateState.
 */
package app.addvehicle

import app.analytics2.StringFormatter
import app.forms.EvDetailsForm
import app.forms.RegistrationForm
import app.models.BaseStateViewModel
import app.models.BaseStateViewModel.ViewState
import app.models.CommonCallToActionViewState
import app.repository.VehicleDataResult
import startup.RegistrationValidationResult as MinevoActionResult
import app.strings.TranslationKey
import app.util.DispatcherProvider
import data.remote.SearchRemoteSource
import ev.vehicles.AddEVByRegistrationViewState
import ev.vehicles.MyEVDetails
import ev.vehicles.VehicleData
import kotlinx.coroutines.launch
import registration.RegistrationValidator

class SearchRegistrationViewModel(
    private val lookupEVRegistrationRepository: SearchRemoteSource,
    private val myEVRegistrationRepository: RegistrationForm,
    private val selectedEVOptionsRepository: EvDetailsForm,
    private val getUKVehicleRegInputStatusUseCase: RegistrationValidator,
    private val dispatcherProvider: DispatcherProvider,
    private val electroResources: StringFormatter
) : BaseStateViewModel<SearchRegistrationViewModel.SearchRegistrationViewState>(dispatcherProvider) {
    /**
     * The search button starts disabled and stays so until an edit validates as VALID.
     */
    override fun createInitialState(): SearchRegistrationViewState {
        return SearchRegistrationViewState(
            searchRegistrationCTAViewState = CommonCallToActionViewState(
                buttonText = electroResources.format(TranslationKey.Search),
                enabled = false
            ),
            addEVByRegViewState = AddEVByRegistrationViewState()
        )
    }

    /**
     * After the base confirm step, the field is refilled from the registration form, so text
     * cleared from the view state after a successful lookup comes back.
     */
    override fun onConfirm() {
        super.onConfirm()
        restoreRegistrationInput()
    }

    /**
     * Builds a reducer that copies the typed text and error into the input state and enables
     * search only for VALID; PARTIAL, INVALID and EMPTY all leave it disabled.
     */
    private fun withRegistrationValidation(
        registration: String,
        errorText: String,
        state: MinevoActionResult
    ): (SearchRegistrationViewState) -> SearchRegistrationViewState = {
        val ctaViewState = it.searchRegistrationCTAViewState.copy(
            enabled = state == MinevoActionResult.VALID
        )
        val regViewState = it.addEVByRegViewState.copy(
            evRegistration = registration,
            errorText = errorText
        )
        it.copy(
            searchRegistrationCTAViewState = ctaViewState,
            addEVByRegViewState = regViewState
        )
    }

    private fun handleLookupResult(vehicleData: VehicleData, onSuccess: () -> Unit) {
        // The comparison with true makes a null flag count as not electric, so it gets the
        // not-an-EV error.
        if (vehicleData.isElectric == true) {
            // The registration comes from the form's current value, not the lookup argument; the
            // two differ only if the text is edited while the fetch is suspended.
            selectedEVOptionsRepository.saveEvDetails(
                MyEVDetails(
                    evRegistration = myEVRegistrationRepository.currentValue,
                    vehicleData = vehicleData
                )
            )
            // Ends loading and empties only the view state text; the form keeps the registration,
            // which restoreRegistrationInput reads later.
            updateState(clearRegistrationInput())
            onSuccess()
        } else {
            showError(electroResources.format(TranslationKey.NotAnEvError))
        }
    }

    private fun clearRegistrationInput(): (SearchRegistrationViewState) -> SearchRegistrationViewState = {
        val ctaViewState = it.searchRegistrationCTAViewState.copy(
            loading = false
        )
        val withRegistrationCleared = it.addEVByRegViewState.copy(
            evRegistration = ""
        )
        it.copy(searchRegistrationCTAViewState = ctaViewState, addEVByRegViewState = withRegistrationCleared)
    }

    private fun setLoading(state: Boolean) {
        updateState(withLoading(state))
    }

    private fun withLoading(loading: Boolean): (SearchRegistrationViewState) -> SearchRegistrationViewState = {
        val ctaViewState = it.searchRegistrationCTAViewState.copy(loading = loading)
        it.copy(searchRegistrationCTAViewState = ctaViewState)
    }

    private fun withRegistrationError(error: String): (SearchRegistrationViewState) -> SearchRegistrationViewState = {
        val regViewState = it.addEVByRegViewState.copy(
            errorText = error
        )

        it.copy(addEVByRegViewState = regViewState)
    }

    private fun restoreRegistrationInput() {
        val addEVByRegViewState = currentState.addEVByRegViewState.copy(
            evRegistration = myEVRegistrationRepository.currentValue
        )
        updateState(withRegistrationInput(addEVByRegViewState))
    }

    private fun lookupRegistration(registration: String, onSuccess: () -> Unit) {
        // Loading is set before the launch so the button shows busy while the fetch suspends;
        // every branch below ends it, through clearRegistrationInput or showError.
        setLoading(true)
        scope.launch {
            when (val result = lookupEVRegistrationRepository.fetchByKey(registration)) {
                is VehicleDataResult.Success -> handleLookupResult(result.vehicleData, onSuccess)
                is VehicleDataResult.NotFound, is VehicleDataResult.Failed -> showError(electroResources.format(TranslationKey.AddEvLookupFailedError))
                // A null result passes null, so showError falls back to the ErrorTitle text.
                null -> showError(null)
            }
        }
    }

    /**
     * Validates the stored value again rather than relying on the button state; for example, empty
     * text gives EMPTY and a RequiredField error with no lookup.
     */
    fun onSearchClicked(navToEVSelection: () -> Unit) {
        val registrationText = myEVRegistrationRepository.currentValue
        when (getUKVehicleRegInputStatusUseCase.validate(registrationText)) {
            MinevoActionResult.VALID -> lookupRegistration(registrationText, navToEVSelection)

            // Unlike while typing, PARTIAL counts as an error here, because an incomplete
            // registration cannot be searched.
            MinevoActionResult.PARTIAL, MinevoActionResult.INVALID -> updateState(withRegistrationError(electroResources.format(TranslationKey.AddEvInvalidUkRegistration)))
            MinevoActionResult.EMPTY -> updateState(withRegistrationError(electroResources.format(TranslationKey.RequiredField)))
        }
    }

    private fun withRegistrationInput(registrationViewState: AddEVByRegistrationViewState): (SearchRegistrationViewState) -> SearchRegistrationViewState = {
        it.copy(addEVByRegViewState = registrationViewState)
    }

    /**
     * Shared by all failure paths: it always clears loading and uses ErrorTitle text when the
     * message is null.
     */
    private fun showError(errorMsg: String?) {
        updateState {
            it.copy(
                searchRegistrationCTAViewState = it.searchRegistrationCTAViewState.copy(loading = false),
                addEVByRegViewState = it.addEVByRegViewState.copy(errorText = errorMsg ?: electroResources.format(TranslationKey.ErrorTitle))
            )
        }
    }

    /**
     * Uppercasing happens before saving and validating, so "ab12cde" is stored, checked and shown
     * as "AB12CDE".
     */
    fun onRegistrationChanged(registrationText: String) {
        val registrationInputText = registrationText.uppercase()
        myEVRegistrationRepository.saveRegistration(registrationInputText)
        val inputStatus = getUKVehicleRegInputStatusUseCase.validate(registrationInputText)
        updateState(
            withRegistrationValidation(
                registrationInputText,
                when (inputStatus) {
                    // Only INVALID shows an error while typing; PARTIAL and EMPTY clear it, so a
                    // half-typed registration is not flagged.
                    MinevoActionResult.INVALID -> electroResources.format(TranslationKey.AddEvInvalidUkRegistration)
                    else -> ""
                },
                inputStatus
            )
        )
    }

    data class SearchRegistrationViewState(
        val searchRegistrationCTAViewState: CommonCallToActionViewState,
        val addEVByRegViewState: AddEVByRegistrationViewState,
    ) : ViewState
}
