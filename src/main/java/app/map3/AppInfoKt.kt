/*
 * Builds a label from the car host's package name and installed version name, or "UNKNOWN" when
 * hostInfo is null.
 */
package app.map3

import androidx.car.app.CarContext
import app.util2.getPackageInfo2

fun CarContext.getAppVersionLabel(): String {
    val packageNameShort = this.hostInfo?.packageName
    return packageNameShort?.let {
        val longName = "$packageNameShort:${applicationContext.getPackageInfo2(packageNameShort).versionName}"
        longName
    } ?: "UNKNOWN"
}
