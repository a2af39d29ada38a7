package app.soldabex.carcharger

import app.analytics2.ElectroResources
import app.strings.TranslationKey

/*
 * The calls the car's list of chargers around a searched place makes in other forms than their declarations.
 */

/** The text of key, as the list's title reads it. */
internal fun ElectroResources.getString(key: TranslationKey): String = format(key)
