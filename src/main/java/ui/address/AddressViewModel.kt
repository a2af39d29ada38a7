/*
 * Holds the screen state for an address form and keeps its confirm button in step with the address
 * being entered. The initial state starts in loading, with no country chosen and the confirm
 * button disabled. After onConfirm, the view model collects the address form state as a flow and
 * re-runs validation on each emission, which rewrites only the button's enabled flag. The
 * validation reads the repository's current value, not the emitted item, so the button always
 * reflects the latest snapshot.
 */
package ui.address

import app.analytics2.StringFormatter
import app.model.AddressInputViewState
import app.model.Country
import app.model.NameDetails
import app.model.PickerViewState
import app.models.BaseStateViewModel
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.FieldValidator
import app.strings.TranslationKey
import app.user.AddressFormState
import app.user.asFlow
import app.util.DispatcherProvider
import charging.locations.list.SearchResultsViewState
import kotlinx.coroutines.launch

class AddressViewModel(
    private val electroResources: StringFormatter,
    private val addressRepository: AddressFormState,
    private val fieldValidator: FieldValidator,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<AddressViewModel.ViewState>(dispatcherProvider) {
    /**
     * All labels come from translation keys through electroResources; the button stays disabled
     * until the first validation runs.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = CommonViewState.Loading,
            addressCountryPickerViewState = PickerViewState(
                hint = electroResources.format(TranslationKey.CommonAddressCountry),
                selected = null
            ),
            commonToolbarViewState = CommonToolbarViewState(
                title = electroResources.format(TranslationKey.OrderMineVoAddressHeader)
            ),
            searchAddressField = AddressInputViewState(
                hint = electroResources.format(TranslationKey.SignUpTypeAddress),
            ),
            searchResultsViewState = SearchResultsViewState(),
            confirmAddressButtonState = CommonCallToActionViewState(
                buttonText = electroResources.format(TranslationKey.OrderMinevoAddressConfirmButton),
                enabled = false
            ),
            mineVoDetails = NameDetails()
        )
    }

    override fun onConfirm() {
        super.onConfirm()
        // The collection runs in scope and does not end on its own, so every later change to the
        // address form re-checks the button.
        scope.launch {
            addressRepository.asFlow().collect {
                updateValidation()
            }
        }
    }

    // The confirm button is enabled only when every field validation returns a blank error
    private fun updateValidation() {
        val details = addressRepository.currentValue
        // Because && short-circuits, the later validators are skipped once one fails: if line1
        // gives an error, the postcode is never checked. Line1 and line2 use the line rule, line3
        // and number use the field rule, and the postcode is checked against the chosen country.
        val isConfirmEnabled = fieldValidator.validateAddressLine(details.line1).isBlank() &&
                fieldValidator.validateAddressLine(details.line2).isBlank() &&
                fieldValidator.validateAddressField(details.line3).isBlank() &&
                fieldValidator.validateAddressField(details.number).isBlank() &&
                fieldValidator.validatePostcode(details.postcode, details.country).isBlank()

        // Only the button's enabled flag is replaced; every other part of the state is copied
        // unchanged.
        updateState {
            currentState.copy(
                confirmAddressButtonState = currentState.confirmAddressButtonState.copy(enabled = isConfirmEnabled)
            )
        }
    }


    data class ViewState(
        val screenState: CommonViewState,
        val addressCountryPickerViewState: PickerViewState<Country>,
        val commonToolbarViewState: CommonToolbarViewState,
        val searchAddressField: AddressInputViewState,
        val searchResultsViewState: SearchResultsViewState,
        val confirmAddressButtonState: CommonCallToActionViewState,
        val mineVoDetails: NameDetails
    ) : BaseStateViewModel.ViewState
}
