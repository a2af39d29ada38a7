package routecalculator.ui

import ev.vehicles.MyEVViewState

// The route planner's EV entry stands in this tree as RouteCalculatorSelectableEVViewState, and
// its sockets as the connectors MyEVViewState lists (name, id, socket type).
typealias SelectableEvViewState = RouteCalculatorSelectableEVViewState

typealias PlugViewState = MyEVViewState.Connector
