package state

import screenstate.ScreenState
import screenstate.isLoading

/** Whether a screen state shows as loading, as the car's embedded sign-in asks it. */
object LoadingChecker {
    fun isLoading(screenState: ScreenState): Boolean = screenState.isLoading()
}
