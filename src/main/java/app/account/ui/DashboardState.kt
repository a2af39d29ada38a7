package app.account.ui

/**
 * One entry of the dashboard menu: still loading, a row with its item, or the empty form of a row.
 */
sealed interface DashboardState {
    data object Loading : DashboardState

    data class Content(val item: MenuItem) : DashboardState

    data class Empty(val item: MenuItem) : DashboardState
}

/**
 * The menu states' name for a [DashboardState] entry.
 */
typealias MenuEntry = DashboardState
