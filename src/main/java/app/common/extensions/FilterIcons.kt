package app.common.extensions

import androidx.compose.runtime.Composable
import app.charging6.AuthMethod
import app.charging6.ChargerSpeed

/** An access type's icon, the drawable the access-type mapper gives it. */
fun AuthMethod.authMethodIcon(): Int = accessTypeResId()

/** A speed's colour, as the colour mapper gives it. */
@Composable
fun ChargerSpeed.color() = chargeSpeedColor()
