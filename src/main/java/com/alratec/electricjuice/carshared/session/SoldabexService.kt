package com.alratec.electricjuice.carshared.session

import android.content.pm.ApplicationInfo
import androidx.car.app.CarAppService
import androidx.car.app.R
import androidx.car.app.Session
import app.auto.MainScreen
import androidx.car.app.validation.HostValidator

internal class SoldabexService : CarAppService() {
    override fun createHostValidator(): HostValidator {
        // Debuggable builds accept every host
        return if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
        } else {
            // Builds that are not debuggable accept only the hosts listed in R.array.hosts_allowlist_sample.
            HostValidator.Builder(applicationContext).addAllowedHosts(R.array.hosts_allowlist_sample).build()
        }
    }

    /**
     * Every new session opens on MainScreen.
     */
    override fun onCreateSession(): Session {
        return MainScreen()
    }
}
