package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Tokens the shared UI kit (app/ui/components, app/slider, app/spark/buttons...) names, as plain values.

val Dp.Companion.radius: Dp get() = 16.dp
val Dp.Companion.radiusOffset: Dp get() = 0.dp
val Color.Companion.inactive: Color get() = Color(0xFF9E9E9E)
val Color.Companion.primary: Color get() = Color.accent
val Color.Companion.onPrimary: Color get() = Color.onAccent
