/*
 * Picks the message variant for the current language by checking platform keys in a fixed
 * preference order. The first key present decides the result: that language's entry if there is
 * one, else its "default" entry. It returns null when no preferred key exists.
 */
package taldezo

import com.onesignal.inAppMessages.internal.InAppMessage
import language.LanguageContext

internal object VariantSelector {
    private val PREFERRED_VARIANT_ORDER = listOf("android", "app", "all")

    fun variantIdForMessage(message: InAppMessage, languageContext: LanguageContext): String? {
        val language = languageContext.language
        for (key in PREFERRED_VARIANT_ORDER) {
            if (message.variants.containsKey(key)) {
                val variants = message.variants[key]
                return if (variants!!.containsKey(language)) {
                    variants[language]
                } else {
                    variants["default"]
                }
            }
        }
        return null
    }
}
