package app.common.extensions

import o1.AnnotatedStringContainer
import o1.SpanStyle
import o1.TextStyle
import t1.B_2
import z1.k_2

/**
 * Only text with exactly one ** pair is styled; no pair, an unmatched marker or several pairs
 * return the text unchanged, markers included. "a **b** c" becomes "a b c" with characters 2 to 3
 * bold.
 */
fun String.parseMarkdownBold(spanStyle: SpanStyle = SpanStyle(fontWeight = B_2.x.a())): AnnotatedStringContainer {
    val markerPair = "**"
    val parts = split(markerPair)

    parts.apply {
        if (parts.size != 3) {
            return AnnotatedStringContainer(this@parseMarkdownBold)
        }

        val boldTextStart = parts[0].length
        val boldTextEnd = parts[0].length + parts[1].length

        val spanStyles = listOf(
            AnnotatedStringContainer.Range(
                spanStyle,
                boldTextStart,
                boldTextEnd,
            ),
        )

        val sanitisedString = parts.joinToString("")
        return AnnotatedStringContainer(sanitisedString, spanStyles)
    }
}

fun TextStyle.applyDefaultStyle(): TextStyle = merge(TextStyle(textDecoration = k_2.b.d()))
