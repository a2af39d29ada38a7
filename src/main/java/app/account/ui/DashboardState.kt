package app.account.ui

/**
 * One entry of the dashboard menu: still loading, or loaded as a row with its item or as the empty
 * form of a row.
 */
sealed interface DashboardState {
    data object Loading : DashboardState

    sealed interface Loaded : DashboardState {
        val item: MenuItem
    }

    data class Content(override val item: MenuItem) : Loaded

    data class Empty(override val item: MenuItem) : Loaded

    companion object {
        /** The support and attribution rows' name for a [Content] entry. */
        @Suppress("FunctionName")
        fun Item(item: MenuItem): DashboardState = Content(item)
    }
}

/**
 * The menu states' name for a [DashboardState] entry.
 */
typealias MenuEntry = DashboardState
