package app.presentation.format

import app.analytics2.StringFormatter
import app.model.Country
import app.strings.TranslationKey

/**
 * Checks a form field and answers with the error text to show under it; an empty answer means the
 * value is valid.
 */
class FieldValidator(
    private val electroResources: StringFormatter,
    private val nameValidator: NameValidator,
) {
    fun validate(value: String): String =
        if (nameValidator.isValidName(value)) "" else electroResources.format(TranslationKey.RalviLiaInvalidName, specialCharacters)

    /** A required address line: an error when it is blank. */
    fun validateAddressLine(value: String): String =
        if (value.isBlank()) electroResources.format(TranslationKey.RequiredField) else ""

    /** An optional address field (the building number, the region): any value, none included, is valid. */
    fun validateAddressField(value: String?): String = ""

    /** The postcode is required whatever the country. */
    fun validatePostcode(postcode: String, country: Country?): String = validateAddressLine(postcode)

    /** The error the address form keeps for a postcode typed for [country]. */
    fun normalize(postcode: String, country: Country): String = validatePostcode(postcode, country)

    /** The error the address form keeps for a typed address line. */
    fun sanitizeAddress(address: String): String = validateAddressLine(address)

    /** The error the address form keeps for a typed building number. */
    fun sanitizePhoneNumber(number: String): String = validateAddressField(number)

    // The characters the error names, as the edit-name screen names them.
    private val specialCharacters = "!@#\$%&*"
}
