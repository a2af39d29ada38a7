package app.common.extensions

import app.charging6.ChargerSpeed

/** The speed's icon, by the name the charging header calls. */
fun getChargerSpeedLabel(chargerSpeed: ChargerSpeed): Int = speedIconRes(chargerSpeed)
