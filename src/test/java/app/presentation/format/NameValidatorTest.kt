/*
 * Checks NameValidator.isValidName on one accepted name mixing accented letters, an apostrophe and
 * a hyphen, and on blank, digit and symbol inputs that it rejects.
 */
package app.presentation.format

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NameValidatorTest {
    private val validator = NameValidator()

    @Test
    fun lettersOfAnyAlphabetWithHyphensAndApostrophesPass() {
        assertTrue(validator.isValidName("Zoë O'Neill-Łukasz"))
    }

    @Test
    fun blankDigitsAndSymbolsFail() {
        assertFalse(validator.isValidName("   "))
        assertFalse(validator.isValidName("R2D2"))
        assertFalse(validator.isValidName("ann@home"))
    }
}
