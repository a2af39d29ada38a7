package app.common.extensions

/**
 * Convert characters to a string.
 *
 * @param cs  The character array to perform our conversion.
 * @return A string with the characters from the array.
 */
private fun charsToString(cs: CharArray): String = String(cs)

/**
 * Map each character of the uppercased string onto the regional indicator symbols,
 * turning a two-letter country code into its flag emoji.
 *
 * @return The string of regional indicator symbols.
 */
fun String.transformUpper(): String =
    uppercase()
        // Offset from 'A' to REGIONAL INDICATOR SYMBOL LETTER A.
        .map { it.code + 127397 }
        .map { Character.toChars(it) }
        .joinToString("") { charsToString(it) }
