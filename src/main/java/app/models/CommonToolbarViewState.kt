package app.models

/**
 * View state used to display the toolbar.
 */
data class CommonToolbarViewState(
    val title: String,
    val hidden: Boolean = false,
    val enabled: Boolean = true,
    val showTrailingIcon: Boolean = false,
    val showLeadingIcon: Boolean = true,
    val isOnDarkBackground: Boolean = false,
)
