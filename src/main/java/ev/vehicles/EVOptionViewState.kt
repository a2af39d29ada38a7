package ev.vehicles

/** The select-EV view model's name for an option of SelectEVViewState, the state the option list shows. */
typealias EVOptionViewState = SelectEVViewState
