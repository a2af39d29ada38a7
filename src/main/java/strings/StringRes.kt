package strings

import androidx.annotation.StringRes
import app.codes.toCode
import app.strings.TranslationKey

/** This key's string resource. */
@StringRes
fun TranslationKey.toStringRes(): Int = toCode()
