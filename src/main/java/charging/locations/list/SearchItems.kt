package charging.locations.list

import navigation.ErrorType
import navigation.PlaceSuggestion

/**
 * One row of the map search results: a location, a header or an error.
 */
sealed interface SearchItem

/**
 * A place or an operator found by the search. [searchValue] is what selecting the row searches
 * for: the place suggestion's id, or the operator's pk.
 */
data class SearchLocation(
    val name: String,
    val description: String,
    val searchValue: String,
    val type: SearchLocationType,
) : SearchItem {

    enum class SearchLocationType {
        OPERATOR,
        RECENT,
        OTHER,
    }
}

data class SearchHeaderItem(
    val labelText: String,
    val clearHistory: String,
) : SearchItem

data class SearchErrorItem(
    val errorType: ErrorType,
    val title: String,
    val subtitle: String,
) : SearchItem

/**
 * Callers build the error row as a plain search item.
 */
fun SearchItem(errorType: ErrorType, title: String, subtitle: String): SearchItem =
    SearchErrorItem(errorType = errorType, title = title, subtitle = subtitle)

/**
 * Whether a search is being typed in.
 */
enum class SearchState {
    ACTIVE,
    INACTIVE,
}

object SearchItemMapper {

    fun map(suggestion: PlaceSuggestion, type: SearchLocation.SearchLocationType): SearchLocation =
        SearchLocation(
            name = suggestion.name,
            description = suggestion.address,
            searchValue = suggestion.id,
            type = type,
        )

    fun mapFromAutoComplete(suggestion: PlaceSuggestion, type: SearchLocation.SearchLocationType): SearchLocation =
        map(suggestion, type)
}
