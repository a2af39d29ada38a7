package mappers

import androidx.annotation.StringRes
import app.codes.toCode
import app.strings.TranslationKey

/** The string resource of a translation key. */
@StringRes
fun stringResIdFor(key: TranslationKey): Int = key.toCode()
