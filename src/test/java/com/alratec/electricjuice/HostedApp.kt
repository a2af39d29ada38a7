package com.alratec.electricjuice

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * App as Robolectric hosts it (robolectric.properties names this class). The platform creates the
 * manifest's content providers, androidx.startup's InitializationProvider among them (Koin, the shared
 * and search initialisers), after attaching App and before App.onCreate; Robolectric does not, so this
 * does it at that moment. Koin, androidx.startup and WorkManager keep their state in statics, which
 * outlive one test, so what an earlier test started is let go first. Robolectric has no AndroidKeyStore for
 * the app's encrypted settings, so FakeAndroidKeyStore stands in for it.
 */
class HostedApp : App() {

    override fun onCreate() {
        FakeAndroidKeyStore.install()
        stopKoin()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.alratec.electricjuice.androidx-startup")
        super.onCreate()
    }
}
