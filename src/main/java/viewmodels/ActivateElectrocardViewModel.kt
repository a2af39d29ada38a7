package viewmodels

/** The card activation view model, under the name the activation screen gives it. */
internal typealias ActivateElectrocardViewModel = app.calsavel.MinevoActivationViewModel
