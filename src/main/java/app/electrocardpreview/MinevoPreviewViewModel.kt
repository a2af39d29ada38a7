package app.electrocardpreview

/** The card order preview's view model, under the name the order graph injects it by. */
typealias MinevoPreviewViewModel = app.ixdano.MinevoViewModel
