package ev.vehicles

/** The page for adding an EV: the text over its registration field. */
data class AddEVViewState(val title: String)
