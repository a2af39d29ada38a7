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

    /**
     * An optional address field (the building number, the region): none is valid; one given may not
     * hold the refused characters, which its error names.
     */
    fun validateAddressField(value: String?): String =
        if (value == null || value.none { it in specialCharacters }) "" else electroResources.format(TranslationKey.RalviLiaInvalidName, specialCharacters)

    /**
     * The postcode is required. Typed in any case, with spaces around it, it must have the form of
     * the country's postcodes where the form is known here (the United Kingdom's and Ireland's);
     * elsewhere it may not hold the refused characters. The app names no error of its own for a
     * postcode of the wrong form: it counts as no postcode given.
     */
    fun validatePostcode(postcode: String, country: Country?): String {
        val form = postcodeForms[country?.alpha3Code]
        return when {
            postcode.isBlank() -> electroResources.format(TranslationKey.RequiredField)
            form != null && !form.matches(postcode.trim().uppercase()) -> electroResources.format(TranslationKey.RequiredField)
            else -> validateAddressField(postcode)
        }
    }

    /** The error the address form keeps for a postcode typed for [country]. */
    fun normalize(postcode: String, country: Country): String = validatePostcode(postcode, country)

    /** The error the address form keeps for a typed address line. */
    fun sanitizeAddress(address: String): String = validateAddressLine(address)

    /** The error the address form keeps for a typed building number. */
    fun sanitizePhoneNumber(number: String): String = validateAddressField(number)

    // The characters the error names, as the edit-name screen names them.
    private val specialCharacters = "!@#\$%&*"

    // Postcode forms by the country's alpha-3 code: the United Kingdom's outward and inward codes,
    // and Ireland's Eircode (routing key and unique identifier), each with or without the space.
    private val postcodeForms = mapOf(
        "GBR" to Regex("^(GIR ?0AA|[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2})$"),
        "IRL" to Regex("^([AC-FHKNPRTV-Y][0-9]{2}|D6W) ?[0-9AC-FHKNPRTV-Y]{4}$"),
    )
}
