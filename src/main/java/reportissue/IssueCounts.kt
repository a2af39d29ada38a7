package reportissue

/**
 * How many issues reported at one charging location are resolved and how many are not.
 */
data class IssueCounts(
    val resolved: Int,
    val unresolved: Int,
)
