package app.account.ui

/**
 * One feature row of the sign-in card.
 */
data class FeatureInfoItemState(
    val title: String,
    val description: String
)
