package app.models

/**
 * One of four screen states; only Error and Success carry a payload.
 */
sealed class CommonViewState{
    data class Error(val commonErrorViewState: CommonErrorViewState):CommonViewState()
    object Loading:CommonViewState()
    object Empty:CommonViewState()
    /** The screen's own content, as Loading shows it. */
    object Content:CommonViewState()
    data class Success(val commonSuccessViewState: CommonSuccessViewState):CommonViewState()
}
