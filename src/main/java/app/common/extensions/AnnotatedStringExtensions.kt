package app.common.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * Finds the [subText] within the [mainText], and applies a [tag] annotation and a [spanStyle].
 *
 * @param mainText The full string to search within.
 * @param subText The substring to find and style.
 * @param tag The annotation tag to use.
 * @param spanStyle The style to apply to the substring.
 */
fun AnnotatedString.Builder.addStyledSubstring(
    mainText: String,
    subText: String,
    tag: String,
    spanStyle: SpanStyle,
) {
    // Only the first match is styled. An empty subText matches at 0 and gives an empty range.
    val start = mainText.indexOf(subText)
    val end = start + subText.length
    // When subText is not found, start is -1 and nothing is added.
    if (start != -1 && end <= mainText.length) {
        // The annotation value repeats the tag.
        addStringAnnotation(
            tag = tag,
            annotation = tag,
            start = start,
            end = end,
        )
        addStyle(
            style = spanStyle,
            start = start,
            end = end,
        )
    }
}
