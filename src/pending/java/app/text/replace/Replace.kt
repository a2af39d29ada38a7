/*
 * Text replacement that swaps every case-sensitive occurrence of one fixed string for another.
 */
package app.text.replace

import kotlinx.parcelize.Parcelize

@Parcelize
data class Replace(private val original: String, private val replacement: String) : TextReplacement {

  override fun replaceIn(value: String) = value.replace(original, replacement)
}
