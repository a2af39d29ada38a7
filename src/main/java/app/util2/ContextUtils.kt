/*
 * Context helpers for package lookup, automotive detection, location state and runtime permission
 * checks.
 */
package app.util2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

@Suppress("DEPRECATION")
fun Context.getPackageInfo2(packageName: String): PackageInfo {
    // API 33 and up use the flags-object overload and older versions use the int overload, which
    // is deprecated, hence the suppression; both throw when the package is absent.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        packageManager.getPackageInfo(packageName, 0)
    }
}

fun Context.isAutomotive(): Boolean {
    // True only when the device reports the automotive hardware feature.
    return packageManager.hasSystemFeature("android.hardware.type.automotive")
}

fun Context.isLocationEnabled(): Boolean {
    // If no LocationManager is available the result is false rather than an error.
    return ContextCompat.getSystemService(this, LocationManager::class.java)
        ?.let(LocationManagerCompat::isLocationEnabled) ?: return false
}

fun Context.hasPermission(id: String): Boolean {
    return ContextCompat.checkSelfPermission(this, id) == PackageManager.PERMISSION_GRANTED
}
