package app.stripe

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The payment sheet's colours, taken from the app theme. */
data class StripeConfiguration(val primary: Color, val surface: Color, val onSurface: Color)

@Composable
fun stripeConfiguration() = MaterialTheme.colorScheme.let { StripeConfiguration(it.primary, it.surface, it.onSurface) }
