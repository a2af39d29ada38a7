package app.models

/**
 * One of four screen states; only Error and Success carry a payload.
 */
sealed class CommonViewState{
    data class Error(val commonErrorViewState: CommonErrorViewState):CommonViewState()
    object Loading:CommonViewState()
    object Empty:CommonViewState()
    data class Success(val commonSuccessViewState: CommonSuccessViewState):CommonViewState()
}
