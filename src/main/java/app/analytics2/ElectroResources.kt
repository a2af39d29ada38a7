package app.analytics2

import android.content.Context
import app.codes.toCode
import app.strings.TranslationKey

/**
 * Turns a [TranslationKey] into the text of its string resource, with the given arguments.
 */
class ElectroResources(private val context: Context) : StringFormatter {

    override fun format(translationKey: TranslationKey, vararg strArr: String): String =
        context.getString(translationKey.toCode(), *strArr)
}
