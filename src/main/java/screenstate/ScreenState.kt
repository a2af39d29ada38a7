package screenstate

/**
 * Where a screen stands: idle, loading, loaded, or showing an error.
 */
sealed interface ScreenState {
    object Idle : ScreenState
    object Loading : ScreenState
    object Loaded : ScreenState
    data class ErrorState(val viewState: ErrorViewState) : ScreenState
}

/**
 * The texts an error state shows.
 */
sealed interface ErrorViewState {
    val title: String
    val message: String
}

/**
 * An error shown with its icon and one action.
 */
data class ErrorStateWithIcon(
    override val title: String,
    override val message: String,
    val actionName: String,
) : ErrorViewState

data class ErrorStateWithoutIcon(
    override val title: String,
    override val message: String,
) : ErrorViewState
