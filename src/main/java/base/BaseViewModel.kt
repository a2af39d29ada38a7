package base

/** A car screen's view model, as the car's sign-in screens name it. */
typealias BaseViewModel<S> = app.base.BaseViewModel<S>
