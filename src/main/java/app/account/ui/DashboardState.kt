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

        /** The manage-account payment row's name for an [Empty] entry. */
        @Suppress("FunctionName")
        fun EmptyPayment(item: MenuItem): DashboardState = Empty(item)

        /** The manage-account rows' name for an entry whose content has not arrived yet. */
        val None: DashboardState get() = Loading

        /** The manage-account personal-information row before the profile arrives. */
        val ProfileViewState: DashboardState get() = Loading
    }
}

/**
 * The menu states' name for a [DashboardState] entry.
 */
typealias MenuEntry = DashboardState
