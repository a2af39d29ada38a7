package app.welvivia

/**
 * The help link under a charging receipt.
 */
data class WelviViaInfoItemViewState(val text: String)
