/*
 * Normalizes registration numbers: uppercased, trimmed, and regrouped into four-character blocks
 * when long.
 */
package app.vehicle

import java.util.Locale

class RegNumberFormatter {

  fun normalizeRegNumber(regNumber: String): String {
    val uppercase = regNumber.uppercase(Locale.ROOT)
    val trim = uppercase.trim()

    // For example, " ab12cdef " becomes "AB12 CDEF"; under seven characters, inner spaces are
    // kept.
    return if (trim.length >= 7) {
      trim
        .replace(" ", "")
        .chunked(4)
        .joinToString(separator = " ")
    } else {
      trim
    }
  }
}
