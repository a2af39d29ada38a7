package app.charger.search.model

/** A row of the car's search: a place found for the text, or a message in place of results. */
sealed interface SearchResultItem {
    val title: String
    val subtitle: String
}

/** A place found for the text, by the search's id for it; picking it lists the chargers around it. */
data class ChargerResultItem(
    val id: String,
    override val title: String,
    override val subtitle: String,
) : SearchResultItem

/** What the search shows when it finds nothing. */
data class MessageResultItem(
    override val title: String,
    override val subtitle: String,
) : SearchResultItem
