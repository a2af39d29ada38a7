package viewmodel

/** A car screen's view model, as the in-app charging status and charger info name it. */
typealias BaseViewModel<S> = carbase.BaseViewModel<S>
