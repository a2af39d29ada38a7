package common.state

import carstate.isLoading
import screenstate.ScreenState

/** True while the screen waits for its data. */
fun isLoading(state: ScreenState): Boolean = state.isLoading()
