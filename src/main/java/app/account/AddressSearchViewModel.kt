/*
 * Backs an address entry screen that pairs a place search with a manual address form. Typed text
 * goes through searchAddress, which runs a delayed, cancellable lookup on the SearchApi and puts
 * either the mapped results or a no-results item into the view state. Picking a result calls
 * fetchAddressDetails, which builds AddressDetails from the looked-up place and writes them to the
 * AddressFormState. Form edits also go straight to that repository, and the screen only sees them
 * through the flow collected in onConfirm, which rewrites the form fields. The country picker
 * state comes from the SelectedCountryProvider and also limits the search and postcode
 * normalisation.
 */
package app.account

import app.analytics2.Logger
import app.analytics2.SearchApi
import app.analytics2.StringFormatter
import app.common.extensions.launchWithDelay
import app.minevo.presentation.SelectedCountryProvider
import app.model.AddressDetails
import app.model.AddressField
import app.model.AddressInputViewState
import app.model.Country
import app.model.CountryPickerViewState as PickerViewState
import app.models.BaseStateViewModel
import app.presentation.format.FieldValidator
import app.strings.TranslationKey
import app.user.AddressFormState
import app.user.asFlow
import app.user.updateAddressDetails
import app.util.DispatcherProvider
import charging.locations.list.SearchItem
import charging.locations.list.SearchItemMapper
import charging.locations.list.SearchLocation
import charging.locations.list.SearchResultsViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.ErrorType
import result.collectIn
import result.onSuccess
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

/**
 * onConfirm must run before the form shows repository values or the picker gets its countries,
 * because both collectors start there; until then the state is the one built by
 * createInitialState.
 */
class AddressSearchViewModel(
    dispatcherProvider: DispatcherProvider,
    private val fieldValidator: FieldValidator,
    private val addressRepository: AddressFormState,
    private val getSortedDeliveryCountryPickerViewStateUseCase: SelectedCountryProvider,
    private val placeSearcher: SearchApi,
    private val announcer: Logger,
    private val electroResources: StringFormatter,
    ) : BaseStateViewModel<AddressSearchViewModel.ViewState>(dispatcherProvider) {

    /**
     * Immutable snapshot rendered by the screen; every change goes through updateState with a copy
     * of currentState, so fields not named in a copy keep their previous values.
     */
    data class ViewState(
        val searchAddressField: AddressInputViewState,
        val showSearchOption: Boolean,
        val showClearSearchTextOption: Boolean,
        val searchResultsViewState: SearchResultsViewState,
        val addressAptNumberTextField: AddressInputViewState,
        val addressLineOneTextField: AddressInputViewState,
        val addressLineTwoTextField: AddressInputViewState,
        val addressLineThreeTextField: AddressInputViewState,
        val addressPostcodeTextField: AddressInputViewState,
        val addressCountryPickerViewState: PickerViewState,
    ) : BaseStateViewModel.ViewState {
        /**
         * Computed from the constructor argument, so each copy with a new picker state recomputes
         * it; normalizeForCountry checks it before force-unwrapping the selection.
         */
        val hasCountrySelected = addressCountryPickerViewState.selected != null
    }

    /**
     * Holds the waiting or running search so the next searchAddress call can cancel it; null until
     * the first non-blank search.
     */
    private var searchJob: Job? = null
    /**
     * Set by saveAddress and cleared by the first repository emission handled in
     * updateFormAddressFields, whatever caused that emission; that emission then also clears the
     * search box and results.
     */
    private var addressSavePending: Boolean = false


    /**
     * Builds the empty form: no country selected, line three optional and hidden, the apt field
     * optional, and the search option shown without a clear button.
     */
    override fun createInitialState(): ViewState {
        val searchAddressField = AddressInputViewState(
            hint = electroResources.format(TranslationKey.TypeAddress)
        )

        val searchResultsViewState = SearchResultsViewState()

        val addressAptNumberTextField = AddressInputViewState(
            hint = electroResources.format(TranslationKey.AddressFieldTitleBuilding),
            isOptional = true,
        )

        val addressLineOneTextField = AddressInputViewState(
            hint = electroResources.format(TranslationKey.AddressFieldTitleAddress),
            placeholder = electroResources.format(TranslationKey.AddressFieldExampleAddress),
        )

        val addressLineTwoTextField = AddressInputViewState(
            hint = electroResources.format(TranslationKey.AddressFieldTitleCity)
        )

        val addressLineThreeTextField = AddressInputViewState(
            hint = electroResources.format(TranslationKey.AddressFieldTitleSubnationalDivision),
            isOptional = true,
            isHidden = true
        )

        val addressPostcodeTextField = AddressInputViewState(
            hint = electroResources.format(TranslationKey.AddressFieldTitlePostal)
        )

        val addressCountryPickerViewState = PickerViewState(
            hint = electroResources.format(TranslationKey.CommonAddressCountry),
            selected = null
        )

        return ViewState(
            searchAddressField = searchAddressField,
            showSearchOption = true,
            showClearSearchTextOption = false,
            searchResultsViewState = searchResultsViewState,
            addressAptNumberTextField = addressAptNumberTextField,
            addressLineOneTextField = addressLineOneTextField,
            addressLineTwoTextField = addressLineTwoTextField,
            addressLineThreeTextField = addressLineThreeTextField,
            addressPostcodeTextField = addressPostcodeTextField,
            addressCountryPickerViewState = addressCountryPickerViewState
        )
    }

    /**
     * Starts the two collectors that feed the state: picker updates from the country provider and
     * address updates from the repository flow. Both write addressCountryPickerViewState, so the
     * later emission decides the picker's selection.
     */
    override fun onConfirm() {
        super.onConfirm()

        getSortedDeliveryCountryPickerViewStateUseCase.observeSelectedCountry()
            .onSuccess { updateValidDeliveryCountries(it) }
            .collectIn(scope)
        addressRepository.asFlow()
            .onEach { updateFormAddressFields(it) }
            .launchIn(scope)
    }

    /**
     * Empties the search text and result list and drops any error item; the address form fields
     * are left untouched.
     */
    fun clearSearchField() {
        updateState {
            currentState.copy(
                searchAddressField = currentState.searchAddressField.copy(title = ""),
                showClearSearchTextOption = false,
                searchResultsViewState = currentState.searchResultsViewState.withItems(
                    items = emptyList(),
                    errorItem = null
                ),
            )
        }
    }

    /**
     * Used both when a search returns nothing and when it fails with a non-cancellation error; the
     * clear option is shown here, while showSearchResults hides it.
     */
    private fun showNoSearchResults() {
        updateState {
            currentState.copy(
                showClearSearchTextOption = true,
                searchResultsViewState = currentState.searchResultsViewState.withItems(
                    items = emptyList(),
                    errorItem = SearchItem(
                        ErrorType.NO_SEARCH_RESULTS,
                        title = electroResources.format(TranslationKey.SearchNoResultsTitle),
                        subTitle = electroResources.format(TranslationKey.SearchNoResultsSubtitle)
                    )
                ),
            )
        }
    }

    /**
     * Writes the searched text back into the field together with the results, so the shown text
     * matches the list.
     */
    private fun showSearchResults(
        searchText: String,
        items: List<SearchLocation>,
    ) {
        updateState {
            currentState.copy(
                searchAddressField = currentState.searchAddressField.copy(title = searchText),
                showClearSearchTextOption = false,
                searchResultsViewState = currentState.searchResultsViewState.withItems(
                    items = items,
                    errorItem = null
                ),
            )
        }
    }

    /**
     * The saved details only reach the screen through the repository flow; the flag makes that
     * emission also clear the search UI.
     */
    private fun saveAddress(
        address: AddressDetails,
    ) {
        addressSavePending = true
        addressRepository.updateAddressDetails(address = address)
    }

    /**
     * Maps each AddressDetails emission onto the form: a null number or line3 becomes an empty
     * string, each field's error comes from validationErrors keyed by AddressField with an empty
     * string when absent, and the picker keeps its country list but takes address.country as its
     * selection.
     */
    private fun updateFormAddressFields(address: AddressDetails) {
        updateState {
            val pickerViewState = currentState.addressCountryPickerViewState.copy(selected = address.country)
            val addressAptNumberField = currentState.addressAptNumberTextField.copy(
                title = address.number ?: "",
                errorText = address.validationErrors[AddressField.ADDRESS_APT_NUMBER] ?: ""
            )
            val addressLineOneField = currentState.addressLineOneTextField.copy(
                title = address.line1,
                errorText = address.validationErrors[AddressField.ADDRESS_LINE_1] ?: ""
            )
            val addressLineTwoField = currentState.addressLineTwoTextField.copy(
                title = address.line2,
                errorText = address.validationErrors[AddressField.ADDRESS_LINE_2] ?: ""
            )
            // Line three is hidden when isCountrySupported is true, that is for GBR or FRA, and
            // shown for any other country or for none.
            val addressLineThreeField = currentState.addressLineThreeTextField.copy(
                title = address.line3 ?: "",
                errorText = address.validationErrors[AddressField.ADDRESS_LINE_3] ?: "",
                isHidden = isCountrySupported(address.country)
            )
            val addressPostcodeField = currentState.addressPostcodeTextField.copy(
                title = address.postcode,
                errorText = address.validationErrors[AddressField.POSTCODE] ?: ""
            )
            currentState.copy(
                addressAptNumberTextField = addressAptNumberField,
                addressLineOneTextField = addressLineOneField,
                addressLineTwoTextField = addressLineTwoField,
                addressLineThreeTextField = addressLineThreeField,
                addressPostcodeTextField = addressPostcodeField,
                addressCountryPickerViewState = pickerViewState,
            )
        }
        // Runs after the field update so the post-save clearing lands on top of the new values.
        if (addressSavePending) {
            addressSavePending = false
            resetCountryPicker()
        }
    }

    /**
     * Clears the search text and results in the same way as clearSearchField; the picker itself is
     * left as it is.
     */
    private fun resetCountryPicker() {
        updateState {
            currentState.copy(
                searchAddressField = currentState.searchAddressField.copy(title = ""),
                showClearSearchTextOption = false,
                searchResultsViewState = currentState.searchResultsViewState.withItems(
                    items = emptyList(),
                    errorItem = null
                ),
            )
        }
    }

    /**
     * Replaces the whole picker state, selection included, with what the provider emits.
     */
    private fun updateValidDeliveryCountries(countryPickerViewState: PickerViewState) {
        updateState {
            currentState.copy(
                addressCountryPickerViewState = countryPickerViewState
            )
        }
    }

    fun searchAddress(searchText: String) {
        // Cancels the previous job, whether it is still waiting or already searching, so only the
        // most recent text can publish results.
        searchJob?.cancel()
        // Blank text such as "   " skips the search and empties the results at once.
        if (searchText.isBlank()) {
            clearSearchField()
        } else {
            searchJob = launchWithDelay(
                scope,
                500.milliseconds
            ) {
                try {
                    // Restrict the search to the selected country, if any.
                    val isoCodes = currentState.addressCountryPickerViewState.selected?.let {
                        listOf(it.alpha2Code)
                    }
                    val searchResults = placeSearcher.search(searchText, isoCodes = isoCodes)
                    // Throws CancellationException if a newer call cancelled this job while the
                    // request was in flight, so stale results never replace newer ones.
                    ensureActive()
                    // Every result is mapped with the OTHER location type.
                    val items = searchResults.map { item -> SearchItemMapper.map(item, SearchLocation.SearchLocationType.OTHER) }

                    if (items.isNotEmpty()) {
                        showSearchResults(searchText, items)
                    } else {
                        showNoSearchResults()
                    }
                } catch (ex: Exception) {
                    // A cancellation from a superseded search is ignored so it does not show the
                    // no-results item; any other failure is shown as no results.
                    if (ex !is CancellationException) {
                        showNoSearchResults()
                    }
                }
            }
        }
    }
    /**
     * Starts from the repository's current details, so fields not set in the copy, such as number
     * and country, carry over.
     */
    fun fetchAddressDetails(viewState: SearchLocation) {
        scope.launch {
            try {
                val addressResult = placeSearcher.fetchById(viewState.id())
                val addressDetails = addressRepository.currentValue

                val newAddressDetails = addressDetails.copy(
                    line1 = "${addressResult.buildingNumber.orEmpty()} ${addressResult.street}".trim(),
                    line2 = addressResult.place?.trim() ?: addressResult.district.orEmpty().trim(),
                    line3 = addressResult.district,
                    postcode = addressResult.postcode.orEmpty(),
                    validationErrors = emptyMap<AddressField, String>()
                )

                saveAddress(newAddressDetails)
            } catch (ex: Exception) {
                // Any failure leaves the form unchanged and only logs the localised no-results
                // title.
                announcer.log(electroResources.format(TranslationKey.SearchNoResultsTitle))
            }
        }
    }

    /**
     * The selection is checked through hasCountrySelected before the !!, so the unwrap only runs
     * when a country is set; with none, the normalised value passed on is an empty string.
     */
    private fun normalizeForCountry(postcode: String): String {
        return if (currentState.hasCountrySelected) {
            fieldValidator.normalize(postcode, currentState.addressCountryPickerViewState.selected!!)
        } else {
            ""
        }
    }

    /**
     * Matches on alpha3Code only; a null country falls through to false.
     */
    private fun isCountrySupported(country: Country?): Boolean {
        return when (country?.alpha3Code) {
            "GBR" -> true
            "FRA" -> true
            else -> false
        }
    }

    /**
     * Each form setter passes the raw text plus a sanitised copy to the repository and does not
     * touch the view state; the new values come back through the repository flow.
     */
    fun updateAddressLineOne(address: String) {
        addressRepository.updateAddressLineOne(address, fieldValidator.sanitizeAddress(address))
    }

    fun updateAddressLineTwo(address: String) {
        addressRepository.updateAddressLineTwo(address, fieldValidator.sanitizeAddress(address))
    }

    fun updateAddressLineThree(address: String) {
        addressRepository.updateAddressLineThree(address, fieldValidator.sanitizeAddress(address))
    }

    fun updatePhoneNumber(number: String) {
        // The raw number and its sanitizePhoneNumber result both go to updateHouseNumber.
        addressRepository.updateHouseNumber(number, fieldValidator.sanitizePhoneNumber(number))
    }

    fun updatePostcode(postcode: String) {
        // The normalised value is built from the upper-cased, trimmed text, e.g. " sw1a 1aa "
        // becomes "SW1A 1AA" before normalize, while the raw argument is passed unchanged.
        addressRepository.updatePostcode(postcode, normalizeForCountry(postcode.uppercase().trim()))
    }
}
