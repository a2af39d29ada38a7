package app.common.extensions

import android.content.Context

/** Dials the number, with the context given first. */
fun dialPhone(context: Context, number: String) = context.dialPhone(number)

/** Shares the text under its title, with the context given first. */
fun share(context: Context, title: String, text: String) = context.shareText(title, text)
