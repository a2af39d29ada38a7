package app.models

/**
 * @param title FAB text
 * @param isEnabled if FAB is enabled
 * @param isHidden if FAB is hidden
 * @param shouldAnimate if the highlight should be animated
 * @param isHighlighted if FAB is highlighted
 */
data class CommonFabButtonViewState(
    val title: String = "",
    val isEnabled: Boolean = true,
    val isHidden: Boolean = true,
    val isHighlighted: Boolean = false,
    val shouldAnimate: Boolean = false,
)
