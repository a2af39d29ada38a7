package routecalculator.ui

import ev.vehicles.MyEVViewState

// The route planner's EV entry stands in this tree as RouteCalculatorSelectableEVViewState, and
// its sockets as the connectors MyEVViewState lists (name, id, socket type).
typealias SelectableEvViewState = RouteCalculatorSelectableEVViewState

typealias PlugViewState = MyEVViewState.Connector

// The planner view model's names for its charge, location and toggle rows.
typealias ChargeViewState = RouteCalculatorChargeViewState

typealias LocationViewState = RouteCalculatorLocationViewState

typealias ToggleViewState = RouteCalculatorToggleViewState
