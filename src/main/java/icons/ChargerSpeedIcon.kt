package icons

import app.charging6.ChargerSpeed
import app.common.extensions.speedIconRes

/** The art of a charger speed, as the map info's legend names it. */
fun chargerSpeedIcon(speed: ChargerSpeed): Int = speedIconRes(speed)
