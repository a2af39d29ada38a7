package app.slider

import androidx.compose.ui.graphics.Color

/**
 * How far a surface stands out from the screen behind it.
 */
enum class SurfaceLevel(val backgroundColor: Color) {
    ONE(Color(0xFFFFFFFF)),
    TWO(Color(0xFFF2F2F2)),
}
