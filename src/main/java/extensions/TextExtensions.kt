package extensions

import app.common.extensions.toUpperTruncated

/** app.common.extensions.toUpperTruncated, in the package the activation view imports it from. */
fun String.toUpperTruncated(): String = toUpperTruncated()
