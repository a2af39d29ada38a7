package app.map3

import androidx.car.app.CarContext
import app.util2.getPackageInfo

/**
 * Gives "hostPackage:versionName", or "UNKNOWN" when hostInfo or its package name is null.
 */
fun CarContext.getAppVersionLabel(): String {
    val packageNameShort = this.hostInfo?.packageName
    return packageNameShort?.let {
        val longName = "$packageNameShort:${applicationContext.getPackageInfo(packageNameShort).versionName}"
        longName
    } ?: "UNKNOWN"
}
