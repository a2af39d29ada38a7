package rows

import app.charging6.ChargerSpeed
import app.common.extensions.speedIconRes

/** The charger speeds' icons, as the filter option screen names them. */
object ChargeSpeedIcons {
    fun iconRes(speed: ChargerSpeed): Int = speedIconRes(speed)
}
