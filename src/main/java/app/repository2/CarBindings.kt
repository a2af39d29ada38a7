package app.repository2

import androidx.car.app.Session
import app.alnovio.AlnoVioCallbacks
import app.alnovio.AlnoVioLifecycleObserver
import app.alnovio.ApplicationViewModel
import app.alnovio.ChargingController
import app.alnovio.LocationObserver
import app.soldabex.consent.NetworkStatusSource
import calvaria.ChargingScreen
import calvaria.ChargingScreenFactory
import app.alnovio.HttpInterceptorInstaller
import app.alnovio.MapStyleViewModel
import app.brilavel.ChargeFilterFlows
import app.carsession.CarSessionContext
import app.pelvotro.CarEvteRelScreen
import app.pelvotro.CarEvteRelSessionFactory
import app.search.SelectedSearchLocationInMemoryDataSource
import jalvezo.CarDorbeTixScreen
import pelvotro.DorbeTixScreen
import pelvotro.DorbeTixScreenFactory
import pelvotro.list.CarEvteRelListScreen
import pelvotro.list.CarEvteRelScreenFactory
import jalvezo.CarScreenFactory as RecentlyUsedScreenProvider
import app.evterel.repository.CategoryFilterRepository
import app.juicy.products.TagPreferences
import carmap.CarMapClickHandler
import app.alnovio.HttpServiceInitializer
import app.auth.RemoteTokenRepository
import app.charging3.TokenRepository
import app.errorstate.ErrorViewStateCreator
import app.signin.car.QrLoginScreenFactory
import app.signin.car.EmailLoginScreenFactory
import app.auto.CarAccountSelector
import app.charger.search.ChargerSearchScreenProvider
import app.charger.search.ChargerSearchViewModel
import app.soldabex.carcharger.EvteRelSessionFactory as SearchedPlaceChargerListScreenProvider
import app.soldabex.carcharger.CarEvteRelListScreen as SearchedPlaceChargerListPresenter
import app.signin.car.EmbeddedLoginScreenFactory
import app.signin.car.PasswordLoginViewModel
import app.plunge.data.PlungePricingRemoteSource
import app.plunge.data.PlungePricingStream
import com.alratec.electricjuice.carshared.screen.login.embedded.EmbeddedLoginViewModel
import auth.remote.RemoteTokenAuthenticator
import app.car.home.AuthStateViewModel
import app.car2.CarScreenFactory as MapStyleScreenProvider
import app.developer.DeveloperActions
import app.network.DefaultLoader
import app.plunge.data.UserCurrentLocationInMemoryDataSource
import car.debtwarning.DebtWarningCarAppProvider
import car.debtwarning.DebtWarningViewModel
import car.location.CarLocationStarter
import carscreens.NavigationController
import car.chargers.CarRenneLioLocationListViewModel
import car.chargers.CarRenneLioScreenProvider
import car.chargers.ElectroScreenFactory
import car.chargers.RenneLioViewModel
import car.chargers.ChargePointListViewModel
import car.chargers.ChargePointViewStateCreator
import app.evterel.ChargerDistanceSource
import app.zentalio.EvteRelUseCase
import car.chargers.ChargingScreenFactory as ConnectorListScreenFactory
import charger.map.RequestHeaderInterceptor
import devoptions.DevOptionsScreenProvider
import devoptions.UserAuthPresenter
import app.car.LocationDetailsViewModel
import app.car.MainScreenProvider
import app.car.itemlist.CarSavedRoutePresenter
import app.car.itemlist.ItemListScreenProvider
import app.cyrivia.CyriViaLookup
import app.car.filter.BrilaVelPresenter
import app.car.filter.BrilaVelScreenFactory
import app.car.filter.DorbeTixScreenFactory as FilterOptionScreenProvider
import app.carscreen.MenuScreenFactory as PrivacyScreenProvider
import app.profile2.ProfileScreenFactory
import app.profile2.ProfileViewModel
import routes.RouteFormatter
import app.resources2.StringResources
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import telsazo.PermissionHandler
import telsazo.PermissionScreenProvider
import telsazo.TelsaZoRequester
import app.car.home.CarScreenFactory as ProjectedLogInScreenProvider
import app.signin.car.AuthStateViewModel as QrAuthStateViewModel

/**
 * The car app's bindings. A car session (app.auto.BaseCarScreen) opens the "session" scope; its router builds
 * each screen from the provider registered under the screen's SOLDABEX_* key.
 */
val carBindings = module {
    single { UserCurrentLocationInMemoryDataSource() }
    single { PermissionHandler() } bind TelsaZoRequester::class
    // the errors the car's screens hand to the debt warning / error screen
    single { DefaultLoader() }
    single { DeveloperActions(get()) }

    // the car map: its charger source follows the map filters and the car's charge speeds
    single { TagPreferences(get(), get()) }
    single { CategoryFilterRepository(get()) }
    single { ChargeFilterFlows(get(), get(), get()) }
    factory { MapStyleViewModel(get(), get(), get(), get(), get(), get()) }
    factory { ApplicationViewModel(get()) }

    // the menu: its map's camera and location, the sign-in and charging state, the offline notice
    factory { ChargingController(get()) }
    factory { LocationObserver(get()) }
    factory { ChargingScreen(get(), get(), get(), get()) }
    single { NetworkStatusSource(get()) }

    factory { DebtWarningViewModel(get(), get()) }
    factory { AuthStateViewModel(get(), get(), get(), get()) }
    factory { UserAuthPresenter(get(), get()) }

    // QR sign-in: a remote token shown as a link, and the user token the phone issues against it
    single { ErrorViewStateCreator(get(), get()) }
    single { RemoteTokenRepository() }
    single { TokenRepository(get(), get()) }
    factory { RemoteTokenAuthenticator(get(), get(), get(), get()) }
    factory { QrAuthStateViewModel(get(), get(), get(), get(), get(), get()) }

    // e-mail and password sign-in, and the embedded Google sign-in (its activity signs up a new driver in the
    // country of the car's locale)
    factory { PasswordLoginViewModel(get(), get(), get(), get(), get()) }
    factory { EmbeddedLoginViewModel(get(), get()) }
    factory { PlungePricingRemoteSource(get(), get()) }
    factory { PlungePricingStream(get()) }

    // the charger lists on the car map (nearby, recently used, recently viewed, favourites): one presenter each, which its
    // screen follows from creation to destruction
    single { SelectedSearchLocationInMemoryDataSource() }
    single { CarEvteRelScreen(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { CarDorbeTixScreen(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { DorbeTixScreen(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { CarEvteRelListScreen(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // the car's search: the places found for the driver's text; a place picked there lists the chargers around it
    factory { ChargerSearchViewModel(get(), get(), get(), get()) }
    single { SearchedPlaceChargerListPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // in-app charging on the car: the chargers to charge at (on the car map, as the nearby list), and the session's
    // status over the phone's charging controller
    single { CarRenneLioLocationListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { RenneLioViewModel(get(), get(), get(), get()) }
    single { ChargerDistanceSource(get(), get()) }
    single { EvteRelUseCase(get(), get(), get(), get()) }
    single { ChargePointViewStateCreator(get()) }
    factory { ChargePointListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // a charger's info, selected on the car map's lists: its details, favourite star and directions
    factory {
        LocationDetailsViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(),
        )
    }
    single { StringResources(androidContext()) }

    // the driver's saved routes: a route picked there is planned again and handed to Google Maps
    factory { RouteFormatter() }
    factory { CyriViaLookup(get()) }
    factory { CarSavedRoutePresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // the car's filters: the menu of options and the option picked there share one presenter, over the map filters and
    // the car's charge speeds that the charger lists and the car map follow
    single { BrilaVelPresenter(get(), get(), get(), get()) }

    // the signed-in driver's account: name, e-mail and log-out
    factory { ProfileViewModel(get(), get(), get()) }

    scope<Session> {
        // the driver's account, selected while the session runs once a sign-in stores the token alone
        scoped { CarAccountSelector(get(), get(), get(), get()) }
        scoped {
            NavigationController(
                mapOf(
                    "SOLDABEX_NEEDS_PERMISSION" to PermissionScreenProvider(),
                    "SOLDABEX_MENU" to ChargingScreenFactory(),
                    "SOLDABEX_ERROR" to DebtWarningCarAppProvider(),
                    "SOLDABEX_LOG_IN_PROJECTED" to ProjectedLogInScreenProvider(),
                    "SOLDABEX_MAP_STYLE" to MapStyleScreenProvider(),
                    "SOLDABEX_MORE" to DevOptionsScreenProvider(),
                    "SOLDABEX_LOG_IN_QR_EMBEDDED" to QrLoginScreenFactory(),
                    "SOLDABEX_LOG_IN_GOOGLE_EMBEDDED" to EmbeddedLoginScreenFactory(),
                    "SOLDABEX_LOG_IN_EMAIL_EMBEDDED" to EmailLoginScreenFactory(),
                    "SOLDABEX_NEARBY_CHARGER_LIST" to CarEvteRelSessionFactory(),
                    "SOLDABEX_RECENTLY_USED_CHARGER_LIST" to RecentlyUsedScreenProvider(),
                    "SOLDABEX_RECENTLY_VIEWED_CHARGER_LIST" to CarEvteRelScreenFactory(),
                    "SOLDABEX_FAVOURITE_CHARGER_LIST" to DorbeTixScreenFactory(),
                    "SOLDABEX_IN_APP_CHARGING_CHARGER_LIST" to CarRenneLioScreenProvider(),
                    "SOLDABEX_IN_APP_CHARGING_SESSION" to ElectroScreenFactory(),
                    "SOLDABEX_IN_APP_CHARGING_CONNECTOR_LIST" to ConnectorListScreenFactory(),
                    "SOLDABEX_CHARGER_INFO" to MainScreenProvider(),
                    "SOLDABEX_SAVED_ROUTES_LIST" to ItemListScreenProvider(),
                    "SOLDABEX_FILTER_MENU" to BrilaVelScreenFactory(),
                    "SOLDABEX_FILTER_OPTION" to FilterOptionScreenProvider(),
                    "SOLDABEX_PRIVACY" to PrivacyScreenProvider(),
                    "SOLDABEX_ACCOUNT" to ProfileScreenFactory(),
                    "SOLDABEX_SEARCH" to ChargerSearchScreenProvider(),
                    "SOLDABEX_SEARCH_CHARGER_LIST" to SearchedPlaceChargerListScreenProvider(),
                )
            )
        }
        scoped { CarLocationStarter(getSource<Session>()!!, get()) }
        scoped { CarSessionContext(getSource<Session>()!!) }
        scoped<AlnoVioCallbacks> { AlnoVioLifecycleObserver(get(), CarMapClickHandler(get()), get(), get()) }
        scoped<HttpServiceInitializer> { HttpInterceptorInstaller(RequestHeaderInterceptor()) }
    }
}
