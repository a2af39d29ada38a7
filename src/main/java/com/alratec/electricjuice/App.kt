/*
 * Builds the Koin container through the androidx.startup Koin hook, registering the app context,
 * logger, WorkManager factory and the module list. Once the Application is created, it initialises
 * the Mapbox maps component, starts the two bootstrap objects taken from Koin, and then runs
 * Bootstrapper.
 */
package com.alratec.electricjuice

import android.app.Application
import androidx.startup.AppInitializer
import androidx.work.Configuration
import bootstrap.ApplicationBootstrap
import com.mapbox.maps.loader.MapboxMapsInitializer
import app.graphql3.AppStarter
import app.repository2.AppModule
import lifecycle.AppLifecycleListener
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.startup.KoinStartup.onKoinStartup
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import startup.Bootstrapper

open class App : Application(), Configuration.Provider {

    init {
        // Registered in the constructor so the container is configured during startup and ready
        // when onCreate asks Koin for ApplicationBootstrap and AppStarter.
        onKoinStartup {
            configureKoin(this)
        }
    }

    override val workManagerConfiguration = Configuration.Builder().build()

    private fun configureKoin(koin: KoinApplication) {
        koin.androidContext(this@App)
        koin.androidLogger()
        koin.workManagerFactory()
        koin.modules(koinModules)
    }

    val koinModules: List<Module>
        get() = listOf(
            AppModule.create(
                appLifecycleListener = AppLifecycleListener()
            )
        )

    override fun onCreate() {
        super.onCreate()

        // The Mapbox component is initialised before the Koin-provided starters run.
        AppInitializer.getInstance(this).initializeComponent(MapboxMapsInitializer::class.java);
        getKoin().get<ApplicationBootstrap>().start()
        getKoin().get<AppStarter>().start()

        Bootstrapper.start(this)
    }
}
