package app.state

/** The screen states' loading check, as the car's profile names it. */
typealias LoadingChecker = state.LoadingChecker
