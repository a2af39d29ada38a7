package app.common.extensions

import android.content.Context

/** Opens the address in the browser, with the context given first. */
fun openUrl(context: Context, url: String) = context.openUrl(url)
