package app.models

/**
 * Only buttonTitle is required; defaults give an enabled, visible, non-loading button.
 */
data class CommonButtonViewState(
    val buttonTitle: String,
    val isLoading: Boolean = false,
    val enabled: Boolean = true,
    val isHidden: Boolean = false,
    /** Shown on its own rather than stacked with another button. */
    val isStandalone: Boolean = false,
    val hierarchy: ButtonHierarchy = ButtonHierarchy.SECONDARY,
    /** What a tap does, for accessibility services; null leaves the title to say it. */
    val actionDescription: String? = null,
)
