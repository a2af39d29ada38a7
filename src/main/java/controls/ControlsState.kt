package controls

import app.models.CommonButtonViewState

/** The control screen's own buttons beside the session's: start, finish, troubleshoot, and retry with close. */
sealed class ControlsState {
    class Start(val button: ControlButton) : ControlsState()

    class Finish(val button: ControlButton) : ControlsState()

    class Troubleshoot(val button: ControlButton) : ControlsState()

    class Retry(private val retryButton: ControlButton, private val closeButton: ControlButton) : ControlsState() {
        fun getRetryButton() = retryButton

        fun getCloseButton() = closeButton
    }
}

/** A charging state's button as the controls read it. */
class ControlButton(private val state: CommonButtonViewState) {
    fun getButtonTitle() = state.buttonTitle

    fun isLoading() = state.isLoading

    fun isEnabled() = state.enabled
}
