package app.models

/** The screen's style under the package the lab's screens import it from. */
typealias ScreenStyle = app.ui.core.ScreenStyle
