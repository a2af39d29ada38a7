package localization

import app.codes.toCode
import app.strings.TranslationKey

/** The string resource of a translation key. */
fun stringResourceOf(key: TranslationKey): Int = key.toCode()
