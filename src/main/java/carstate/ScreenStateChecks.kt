package carstate

import screenstate.ScreenState
import screenstate.isLoading as isScreenLoading

/** True while the screen waits for its data. */
fun ScreenState.isLoading(): Boolean = isScreenLoading()
