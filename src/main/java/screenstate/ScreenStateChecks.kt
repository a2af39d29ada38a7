package screenstate

/** True while the screen waits for its data. */
fun ScreenState.isLoading(): Boolean = this is ScreenState.Loading
