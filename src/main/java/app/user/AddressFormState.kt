package app.user

import app.model.AddressDetails
import app.model.AddressField
import app.model.Country
import app.plunge.data.MutableStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Holds the mutable address form state, updated field by field.
 */
class AddressFormState : MutableStateHolder<AddressDetails>()  {

    /**
     * initialValue returns this instance, so the form starts from a default AddressDetails.
     */
    private val addressDetailsState = AddressDetails()

    /**
     * Drops everything, including the country and all validation errors, unlike updateCountry,
     * which keeps the country.
     */
    fun reset() {
        setState(AddressDetails())
    }

    fun getCountry(): Country? {
        return getCurrentValue().country
    }

    override fun initialValue() = addressDetailsState


    override val asFlow: Flow<AddressDetails> get() {
        val flow: Flow<AddressDetails> = super.asFlow
        return flow.distinctUntilChanged()
    }

    fun updateAddressDetails(addressDetails: AddressDetails) {
        setState(addressDetails)
    }

    /**
     * The error map is copied before writing, so the previous state's map is never changed. Only
     * this field's entry is replaced. Errors for other fields stay as they were.
     */
    fun updateAddressLineOne(addressLineOne: String, validationError: String) {
        val validationErrors = getCurrentValue().validationErrors.toMutableMap()
        validationErrors[AddressField.ADDRESS_LINE_1] = validationError
        // The text and its error go out in one setState, so observers never see one without the
        // other.
        setState(getCurrentValue().copy(line1 = addressLineOne, validationErrors = validationErrors))
    }

    fun updateAddressLineThree(addressLineThree: String, validationError: String) {
        val validationErrors = getCurrentValue().validationErrors.toMutableMap()
        validationErrors[AddressField.ADDRESS_LINE_3] = validationError
        setState(getCurrentValue().copy(line3 = addressLineThree, validationErrors = validationErrors))
    }

    fun updateAddressLineTwo(addressLineTwo: String, validationError: String) {
        val validationErrors = getCurrentValue().validationErrors.toMutableMap()
        validationErrors[AddressField.ADDRESS_LINE_2] = validationError
        // since we're updating the copy of an existing object, give the updated object keys also
        setState(getCurrentValue().copy(line2 = addressLineTwo, validationErrors = validationErrors))
    }

    fun updateCountry(country: Country) {
        // a new country starts a fresh address; all other fields and errors are reset
        setState(AddressDetails(country = country))
    }

    /**
     * The house number is stored under the ADDRESS_APT_NUMBER error key, not a separate
     * house-number key.
     */
    fun updateHouseNumber(addressHouseNumber: String, validationError: String) {
        val validationErrors = getCurrentValue().validationErrors.toMutableMap()
        validationErrors[AddressField.ADDRESS_APT_NUMBER] = validationError
        // since we're updating the copy of an existing object, give the updated object keys also
        setState(getCurrentValue().copy(number = addressHouseNumber, validationErrors = validationErrors))
    }

    fun updatePostcode(postcode: String, validationError: String) {
        val validationErrors = getCurrentValue().validationErrors.toMutableMap()
        validationErrors[AddressField.POSTCODE] = validationError
        // since we're updating the copy of an existing object, give the updated object keys also
        setState(getCurrentValue().copy(postcode = postcode, validationErrors = validationErrors))
    }
}
