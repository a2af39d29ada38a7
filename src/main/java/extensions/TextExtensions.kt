package extensions

import app.common.extensions.toUpperTruncated

/** app.common.extensions.toUpperTruncated, in the package the activation view imports it from. */
fun String.toUpperTruncated(): String = toUpperTruncated()

/** The offer row's upper-casing of a country code. */
fun transformUpper(text: String): String = text.uppercase()
