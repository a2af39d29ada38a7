package app.ui.core

/**
 * How a screen is laid out: FullScreen draws edge to edge in [app.ui.components.AppScaffold]; Default is the
 * scaffold's own layout, under its toolbar, as the lab's screens ask for it.
 */
enum class ScreenStyle {
    FullScreen,
    Default,
}
