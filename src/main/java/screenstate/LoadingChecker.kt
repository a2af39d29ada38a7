package screenstate

/** The loading checks, as the filter option screen names them. */
typealias LoadingChecker = state.LoadingChecker
