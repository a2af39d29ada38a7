package app.account

import app.config.ApiEndpoints
import app.graphql3.ApplicationHolder
import app.repository2.AppModule
import lifecycle.AppLifecycleListener
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/** The real Koin module against a fresh backend stand-in, as the account tests start them. */
class AccountTestKoin : AutoCloseable {
    val stub: BackendStub = BackendStub.start()
    val koin: Koin

    init {
        System.setProperty(ApiEndpoints.SERVER_URL_SETTING, stub.url())
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val module = AppModule.create(AppLifecycleListener())
        stopKoin() // the one App started
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module)
        }.koin
    }

    override fun close() {
        stopKoin()
        System.clearProperty(ApiEndpoints.SERVER_URL_SETTING)
        stub.close()
    }
}
