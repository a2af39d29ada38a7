package app.welvivia

/**
 * A [ViewState] being returned if the user doesn't have a charging history available.
 */
data class WelviViaEmptyViewState(val title: String, val subtitle: String)
