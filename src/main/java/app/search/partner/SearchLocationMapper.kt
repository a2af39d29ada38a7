/*
 * Turns place suggestions and operator summaries into SearchLocation rows for the search list,
 * typing places as OTHER and operators as OPERATOR.
 */
package app.search.partner

import app.analytics2.StringFormatter
import app.charging6.OperatorSummary
import app.strings.TranslationKey
import charging.locations.list.SearchItemMapper
import charging.locations.list.SearchLocation
import charging.locations.list.SearchLocation.SearchLocationType
import navigation.PlaceSuggestion

class SearchLocationMapper(
    private val electroResources: StringFormatter,
) {
    fun mapAutoComplete(autoCompleteResult: PlaceSuggestion): SearchLocation =
        SearchItemMapper.mapFromAutoComplete(autoCompleteResult, SearchLocationType.OTHER)

    /**
     * Every operator row gets the same translated description and carries the operator's pk, not
     * its name, as searchValue.
     */
    fun mapOperator(operator: OperatorSummary): SearchLocation {
        return SearchLocation(
            name = operator.name,
            description = electroResources.format(TranslationKey.FilterByOperator),
            searchValue = operator.pk,
            type = SearchLocationType.OPERATOR,
        )
    }
}
