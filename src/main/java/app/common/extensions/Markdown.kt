/*
 * Compose text helpers for a single bold marker pair and for underlined styles.
 */
package app.common.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Styles the text only when splitting gives exactly three parts, meaning one marker pair. With no
 * markers, an unclosed marker or several pairs, the text comes back unchanged with its asterisks.
 */
fun String.parseMarkdownBold(spanStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.Bold)): AnnotatedString {
    val markerPair = "**"
    val parts = split(markerPair)

    parts.apply {
        if (parts.size != 3) {
            return AnnotatedString(this@parseMarkdownBold)
        }

        // For "Pay **now** please" the parts are "Pay ", "now" and " please", so the span covers 4
        // to 7 of "Pay now please".
        val boldTextStart = parts[0].length
        val boldTextEnd = parts[0].length + parts[1].length

        val spanStyles = listOf(
            AnnotatedString.Range(
                spanStyle,
                boldTextStart,
                boldTextEnd,
            ),
        )

        val sanitisedString = parts.joinToString("")
        return AnnotatedString(sanitisedString, spanStyles)
    }
}

/**
 * The underline comes from merge's argument, so it replaces any decoration already on the
 * receiver.
 */
fun TextStyle.applyDefaultStyle(): TextStyle = merge(TextStyle(textDecoration = TextDecoration.Underline))
