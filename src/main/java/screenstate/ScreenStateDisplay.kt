package screenstate

/** A state a screen shows: any but Idle, which only stands for "not started yet". */
fun ScreenState.shouldDisplay(): Boolean = this != ScreenState.Idle
