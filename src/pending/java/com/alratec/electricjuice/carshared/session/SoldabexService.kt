package com.alratec.electricjuice.carshared.session

import android.content.pm.ApplicationInfo
import androidx.car.app.Y_2
import androidx.car.app.e0_2
import androidx.car.app.v_2
import app.auto.MainScreen
import validation.AccessType

internal class SoldabexService : v_2() {
    override fun c(): AccessType {
        // Debuggable builds accept every host
        return if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AccessType.ALLOW_ALL
        } else {
            // Builds that are not debuggable accept only the hosts listed in Y_2.a.
            AccessType.Builder(applicationContext).addAllowedHosts(Y_2.a).build()
        }
    }

    /**
     * Every new session opens on MainScreen.
     */
    override fun h(): e0_2 {
        return MainScreen()
    }
}
