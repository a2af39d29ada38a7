package app.model

/**
 * The name printed on an ordered charge card; both parts start empty until the profile fills them.
 */
data class NameDetails(
    val firstName: String = "",
    val lastName: String = "",
)
