/*
 * Holds sign-in card texts: title, feature items and action label.
 */
package app.account.ui

data class SignInCardState(
    val title: String,
    val infoItems: List<FeatureInfoItemState>,
    val actionLabel: String
)
