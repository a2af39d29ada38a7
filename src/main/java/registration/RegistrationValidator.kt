/*
 * Classifies a registration string as empty, partial, valid or invalid, by allowed characters
 * first and then by length.
 */
package registration

import startup.RegistrationValidationResult

class RegistrationValidator {

    private val minLength = 3
    private val maxLength = 10
    /**
     * matches requires the whole string to consist of letters, digits or whitespace.
     */
    private val pattern = Regex("[A-Za-z0-9\\s]+")

    fun validate(registration: String): RegistrationValidationResult {
        return when  {
            registration.isEmpty() -> RegistrationValidationResult.EMPTY
            // For example, "AB" is PARTIAL, "AB 123" of length 6 is VALID, an 11-character string
            // is INVALID, and "AB-1" is INVALID at any length.
            pattern.matches(registration) -> when (registration.length) {
                in 0 until minLength -> RegistrationValidationResult.PARTIAL
                in minLength..maxLength -> RegistrationValidationResult.VALID
                else -> RegistrationValidationResult.INVALID
            }
            else -> RegistrationValidationResult.INVALID
        }
    }
}
