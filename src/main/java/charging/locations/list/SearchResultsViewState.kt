package charging.locations.list

import navigation.ErrorType

/**
 * The results of an address search: the places found, or the error row shown in their place.
 */
data class SearchResultsViewState(
    val results: List<SearchLocation> = emptyList(),
    val error: SearchErrorItem? = null,
) {
    /** The found places and the error row that replace the current ones. */
    fun withItems(items: List<SearchLocation>, errorItem: SearchItem?) =
        copy(results = items, error = errorItem as? SearchErrorItem)
}

/** The error row's text under the name the result list shows it by. */
val SearchErrorItem.message: String get() = subtitle

/** The error row's picture, chosen by its error type. */
val SearchErrorItem.image: ErrorType get() = errorType
