package app.presentation.format

import app.analytics2.StringFormatter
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

    // The characters the error names, as the edit-name screen names them.
    private val specialCharacters = "!@#\$%&*"
}
