package app.models

/**
 * Only buttonTitle is required; defaults give an enabled, visible, non-loading button.
 */
data class CommonButtonViewState(
    val buttonTitle: String,
    val isLoading: Boolean = false,
    val enabled: Boolean = true,
    val isHidden: Boolean = false,
)
