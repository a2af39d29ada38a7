package state

import screenstate.ScreenState
import screenstate.isLoading

/** Whether a screen state shows as loading, as the car's embedded sign-in asks it. */
object LoadingChecker {
    fun isLoading(screenState: ScreenState): Boolean = screenState.isLoading()

    /** Whether the screen's data has come, as it is or as an error (neither idle nor loading). */
    fun isFinished(screenState: ScreenState): Boolean = screenState is ScreenState.Loaded || screenState is ScreenState.ErrorState
}
