package ev.vehicles

/** A page of the My EVs pager: one of the user's EVs, or the closing page for adding one. */
typealias MyEVItemViewState = EVViewStateBase

/** The pages of the My EVs pager, the user's EVs first and the page for adding one last. */
data class MyEVItems(val items: List<MyEVItemViewState>)

/** The closing page of the My EVs pager, where another EV is added; [subtitle] says how. */
data class ConnectorHeader(val subtitle: String) : EVViewStateBase()
