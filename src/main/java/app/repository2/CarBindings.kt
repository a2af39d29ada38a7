package app.repository2

import androidx.car.app.Session
import app.plunge.data.UserCurrentLocationInMemoryDataSource
import car.location.CarLocationStarter
import carscreens.NavigationController
import org.koin.dsl.bind
import org.koin.dsl.module
import telsazo.PermissionHandler
import telsazo.PermissionScreenProvider
import telsazo.TelsaZoRequester

/**
 * The car app's bindings. A car session (app.auto.BaseCarScreen) opens the "session" scope; its router builds
 * each screen from the provider registered under the screen's SOLDABEX_* key.
 */
val carBindings = module {
    single { UserCurrentLocationInMemoryDataSource() }
    single { PermissionHandler() } bind TelsaZoRequester::class

    scope<Session> {
        scoped {
            NavigationController(
                mapOf(
                    "SOLDABEX_NEEDS_PERMISSION" to PermissionScreenProvider(),
                )
            )
        }
        scoped { CarLocationStarter(getSource<Session>()!!, get()) }
    }
}
