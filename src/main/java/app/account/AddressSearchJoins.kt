package app.account

import app.analytics2.SearchApi
import charging.locations.list.SearchItem
import charging.locations.list.SearchLocation
import navigation.ErrorType
import navigation.PlaceSuggestion

/**
 * The place search for the address form. The place search takes no country, so [isoCodes] (the
 * selected country's code) narrows nothing.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun SearchApi.search(query: String, isoCodes: List<String>?): List<PlaceSuggestion> = search(query)

/** The place's id in the place search: the suggestion it was found as. */
internal fun SearchLocation.id(): String = searchValue

/** The error row, with its subtitle under the name the address search passes it by. */
internal fun SearchItem(errorType: ErrorType, title: String, subTitle: String): SearchItem =
    charging.locations.list.SearchItem(errorType = errorType, title = title, subtitle = subTitle)
