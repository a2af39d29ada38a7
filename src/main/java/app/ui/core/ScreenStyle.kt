package app.ui.core

/**
 * How a screen is laid out in [app.ui.components.AppScaffold]: FullScreen draws edge to edge.
 */
enum class ScreenStyle {
    FullScreen,
}
