/*
 * Checks how RegistrationValidator sorts input into EMPTY, PARTIAL, VALID and INVALID.
 */
package registration

import org.junit.Assert.assertEquals
import org.junit.Test
import startup.RegistrationValidationResult

class RegistrationValidatorTest {
    private val validator = RegistrationValidator()

    @Test
    fun lengthAndCharactersDecideTheResult() {
        assertEquals(RegistrationValidationResult.EMPTY, validator.validate(""))
        assertEquals(RegistrationValidationResult.PARTIAL, validator.validate("AB"))
        assertEquals(RegistrationValidationResult.VALID, validator.validate("AB12 CDE"))
        // Eleven letters and digits with no symbols still give INVALID, so length alone can reject
        // input.
        assertEquals(RegistrationValidationResult.INVALID, validator.validate("AB12CDEFGHI"))
        // The whole input must match: one stray symbol makes it invalid.
        assertEquals(RegistrationValidationResult.INVALID, validator.validate("AB-12"))
    }
}
