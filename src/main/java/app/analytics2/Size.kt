package app.analytics2

/**
 * A screen size in pixels, width first.
 */
data class Size(val width: Int, val height: Int)
