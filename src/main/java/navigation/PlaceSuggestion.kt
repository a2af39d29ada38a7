package navigation

/**
 * A place the search offers, before it is resolved to a position by its [id].
 */
data class PlaceSuggestion(
    val name: String,
    val address: String,
    val id: String,
)
