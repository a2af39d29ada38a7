package app.common.extensions

import app.charging6.ChargerSpeed
import app.graphql3.CarStringResources

/**
 * The icon of a charger speed (slow chargers share the fast icon).
 */
fun speedIconRes(speed: ChargerSpeed): Int = when (speed) {
    ChargerSpeed.SLOW, ChargerSpeed.FAST -> CarStringResources.speedFast
    ChargerSpeed.RAPID -> CarStringResources.speedRapid
    ChargerSpeed.ULTRA_RAPID -> CarStringResources.speedUltraRapid
}
