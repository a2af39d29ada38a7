package screenstate

/** isLoading(), as the car's saved routes call it. */
fun isLoading(state: ScreenState): Boolean = state.isLoading()
