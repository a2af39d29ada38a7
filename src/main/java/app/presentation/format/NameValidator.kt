package app.presentation.format

class NameValidator {

    // Matches strings made up only of characters other than control characters, digits and the listed symbols,
    // so letters of any alphabet and diacritics are allowed.
    private val namePattern = Regex("^[^\\p{C}\\d!@#\$%^&*()_+={}\\[\\]|\\;:\"<>?/~\\€£]+\$")


    /***
     * @return Boolean indicating if the string is a valid name:
     * True if the string is NOT blank AND contains no control characters, digits or disallowed symbols.
     */
    fun isValidName(name: String): Boolean {
        // The pattern allows spaces, so "   " would match without isNotBlank. Hyphens and
        // apostrophes pass, while "R2D2" fails on its digits.
        return name.isNotBlank() && namePattern.matches(name)
    }
}
