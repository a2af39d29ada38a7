/*
 * Runs the car app's screens inside the car app library's test host under Robolectric, against a
 * fresh Koin from AccountTestKoin for each test. setUp builds that Koin, stores the driver's
 * privacy consent, creates the session through SoldabexService and moves both the session and the
 * car context's lifecycle to STARTED; tearDown steps them back down in the opposite order and then
 * closes the Koin. A test opens a screen by handing a key to the session's router and reads the
 * result from the TestScreenManager's top. Screens load on background work that posts back to the
 * main looper, so every read that may lag goes through await, which idles the main looper and
 * polls. Driver input is sent through the templates' delegates (click, list selection, toggle,
 * search text, submitted input, surface tap), each followed by one main looper idle.
 */
package com.alratec.electricjuice.carshared

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.car.app.CarContext
import androidx.car.app.OnDoneCallback
import app.car.MainScreen
import androidx.car.app.model.Action
import app.charging.ChargingSessionRepository
import app.ixvovo.IxvoVoRepository
import app.ixvovo.StartSessionResult
import app.ixvovo.ChargingSessionRepository as ChargingSessionService
import car.chargers.CarRenneLioScreen
import car.chargers.ChargingSessionScreen
import car.chargers.ElectroStatusScreen
import androidx.car.app.Screen
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.signin.QRCodeSignInMethod
import androidx.car.app.model.signin.SignInTemplate
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.car.app.SurfaceContainer
import androidx.car.app.testing.TestAppManager
import app.carsession.CarSessionContext
import app.graphql2.DestinationInput
import app.graphql2.RoutePlanInput
import app.route.sharing.CyriViaRemoteDataSource
import com.apollographql.apollo.api.Optional
import route.data.RouteRepository
import app.evterel.ChargerFlagRepository
import kotlinx.coroutines.flow.first
import com.mapbox.bindgen.Value
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.CameraOptions
import com.mapbox.geojson.Point
import app.pelvotro.CarEvteRelSession
import app.plunge.data.UserCurrentLocationInMemoryDataSource
import app.stations.CarSelectedEvteRelId
import calvaria.CaldeRioScreen
import navigation.LatLng
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.account.AccountTestKoin
import app.analytics2.StringFormatter
import app.auto.BaseCarScreen
import app.car.home.HomeScreen
import app.car2.MapLayerScreen
import app.charging3.AuthResponse
import app.charging3.VehicleRepository
import app.model.MapLayer
import app.network.DefaultLoader
import app.resources2.ResourceIds
import app.signin.car.QrSignInScreen
import app.signin.car.EmailSignInScreen
import app.charger.search.ChargerSearchScreen
import app.soldabex.carcharger.EvteRelSession
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.signin.InputSignInMethod
import androidx.car.app.model.signin.ProviderSignInMethod
import com.alratec.electricjuice.carshared.screen.login.embedded.GoogleSignInActivity
import org.robolectric.Robolectric
import app.strings.TranslationKey
import app.user.SelectedMapStyleRepository
import app.user.UserTokenRepository
import app.user.CurrentAccountIdRepository
import car.debtwarning.DebtWarningScreen
import com.alratec.electricjuice.carshared.session.SoldabexService
import devoptions.DevOptionsScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screenstate.ErrorStateWithIcon
import screenstate.ScreenState
import java.net.HttpURLConnection
import java.net.URL
import telsazo.TelsaZoScreen
import app.car.filter.ChargerFilterScreen
import app.car.filter.SoldabexFilterScreen
import app.privacy.PrivacyState
import app.evterel.repository.EvteRelFilterRepository
import app.soldabex.consent.AnalyticsConsentRepository
import app.profile2.ProfileScreen
import app.model.MapStyle2
import app.model.styleUrl

/**
 * J30 and J32: the car's screens as the session's router opens them, in the car app library's test host,
 * with the real Koin module against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CarScreensTest {

    /**
     * JUnit 4 creates a new instance of the class for each test, so each test gets its own car
     * context, and with it its own screen stack, recorded car app intents and shown toasts.
     */
    private val carContext = TestCarContext.createCarContext(ApplicationProvider.getApplicationContext())
    /**
     * Holds the test's Koin and its stub, whose url() takes the raw mutation in confirmRemoteToken
     * and whose rows() lets a test check what was stored; it is closed in tearDown.
     */
    private lateinit var app: AccountTestKoin
    /**
     * Its session is cast to BaseCarScreen wherever a test needs the router or the session's Koin
     * scope.
     */
    private lateinit var controller: SessionController
    /**
     * Expected texts are formatted from TranslationKeys with this formatter at run time rather
     * than written out.
     */
    private lateinit var strings: StringFormatter

    @Before
    fun setUp() {
        // A new Koin per test keeps tokens, the selected account, the chosen charger, filters and
        // map style from one test out of the next.
        app = AccountTestKoin()
        strings = app.koin.get()
        // the driver has answered the privacy screen before: the menu opens without it
        app.koin.get<AnalyticsConsentRepository>().setConsent(PrivacyState.OPTED_IN)
        // The session comes from the service's own onCreateSession with an empty Intent; moving
        // the controller up the lifecycle drives that session's callbacks the way a host would.
        controller = SessionController(SoldabexService().onCreateSession(), carContext, Intent())
        // The session must be running before the car context's lifecycle is raised below, since
        // the screens follow that lifecycle.
        controller.moveToState(Lifecycle.State.STARTED)
        // the host shows the screen stack: its screens follow the car context's lifecycle
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.STARTED
    }

    /**
     * Reverses setUp: screens first, then the session, then the Koin.
     */
    @After
    fun tearDown() {
        // as the host does: the screens are stopped before the session is destroyed
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.CREATED
        // CREATED is set before DESTROYED so observers see the screens stop before they are
        // destroyed, rather than a jump from STARTED straight to DESTROYED.
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.DESTROYED
        // The session is destroyed only once its screens are gone.
        controller.moveToState(Lifecycle.State.DESTROYED)
        // The Koin is closed last, after the session and its screens have been destroyed.
        app.close()
    }

    /**
     * A getter, so every read sees the manager's current stack; tests use its top, screenStack and
     * screensRemoved.
     */
    private val screens get() = carContext.getCarService(TestScreenManager::class.java)

    /**
     * Returns the stack's top right after navigate with no looper idle, so it is the key's screen
     * only where navigate pushes synchronously; eachKeyOpensItsScreen checks six keys this way,
     * while tests whose key leads elsewhere await screens.top instead.
     */
    private fun open(key: String): Screen {
        (controller.session as BaseCarScreen).getRouter().navigate(key)
        return screens.top
    }

    /**
     * Polls up to 2000 times: each round runs the main looper's pending tasks, returns the first
     * non-null value of what, and otherwise sleeps 10 ms, so a value that never appears fails
     * after at least 20 seconds. Work on other threads moves on during the sleeps and its posts
     * run at the next idle; a template that stops loading after about 35 ms is returned near the
     * fourth round. An exception inside what, such as a failed cast, ends the wait at once instead
     * of retrying.
     */
    private fun <T : Any> await(what: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        // fail always throws an AssertionError.
        fail("timed out")
        // JUnit's fail is declared void, so Kotlin does not know it ends the function; error gives
        // the body a Nothing ending so the declared return type T compiles.
        error("")
    }

    /**
     * The no-op OnDoneCallback uses the interface's default methods. The idle lets whatever the
     * click posts, such as a screen push, run before the test reads the stack; a row with no click
     * delegate throws here.
     */
    private fun Row.click() {
        onClickDelegate!!.sendClick(object : OnDoneCallback {})
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Links the vehicle with the driver's credentials through a VehicleRepository built from two
     * Koin dependencies; any answer other than AuthResponse.Success fails the cast and the test.
     */
    private fun logIn() {
        val response = runBlocking { VehicleRepository(app.koin.get(), app.koin.get()).linkVehicle("driver@example.com", "Password1!") }
        // Saving the token is the whole sign-in here: screens that watch the token react to it, as
        // the projected log-in and the settings' row count show.
        app.koin.get<UserTokenRepository>().saveToken((response as AuthResponse.Success).userToken)
    }

    @Test
    fun settingsOpenTheMapStyleListWhichStoresTheChosenStyle() {
        // The settings' rows are row 0 the version, then filter, account and map style; other
        // tests click index 1 for filters and index 2 for the account.
        val settings = open("SOLDABEX_MORE")
        val rows = (settings.onGetTemplate() as ListTemplate).singleList!!.items.map { it as Row }
        assertEquals(
            listOf(
                carContext.getString(ResourceIds.filterMenuTitle),
                carContext.getString(ResourceIds.accountTitle),
                carContext.getString(ResourceIds.mapStyleTitle),
            ),
            rows.drop(1).map { it.title.toString() }
        )
        // Only the start of the version row's title is checked.
        assertTrue(rows[0].title.toString().startsWith("versionTitle"))

        // Index 3 is the map style row from the list checked above.
        rows[3].click()
        // The click and idle push the map layer screen synchronously, so the top is read without
        // awaiting.
        val mapStyle = screens.top as MapLayerScreen
        // The four styles in the order checked next: default, kraken, satellite, traffic.
        val list = (mapStyle.onGetTemplate() as ListTemplate).singleList!!
        assertEquals(
            listOf("map_layer_default_title", "map_layer_kraken_title", "map_layer_satellite_title", "map_layer_traffic_title"),
            list.items.map { (it as Row).title.toString() }
        )
        // Nothing has been picked in this test's fresh Koin, so the first style is selected.
        assertEquals(0, list.selectedIndex)

        // Index 2 in that order is the satellite row, so MapLayer.SATELLITE is expected in the
        // repository.
        list.onSelectedDelegate!!.sendSelected(2, object : OnDoneCallback {})
        // The selection's handler is run before the repository and template are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MapLayer.SATELLITE, app.koin.get<SelectedMapStyleRepository>().getSelectedMapStyle())
        // The template is fetched again, so the new index shows the screen rebuilt its list from
        // the stored style.
        assertEquals(2, (mapStyle.onGetTemplate() as ListTemplate).singleList!!.selectedIndex)
    }

    /** The car, allowed its location, stands beside the stand-in's Kings Cross Hub (Juice Network, 1 Pancras Road, London). */
    private fun parkAtKingsCross() {
        // Robolectric's shadow application grants the permission, so screens that check it find it
        // granted.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The car stands at 51.5300, -0.1240, a little south-west of the Kings Cross charger at
        // 51.5308, -0.1238 that later asserts expect first.
        app.koin.get<UserCurrentLocationInMemoryDataSource>().set(LatLng(latitude = 51.5300, longitude = -0.1240))
    }

    /**
     * Only a null result makes await retry; if the content is not a ListTemplate the cast throws
     * and the test fails at once.
     */
    private fun loadedList(screen: Screen) =
        await { ((screen.onGetTemplate() as MapWithContentTemplate).contentTemplate as ListTemplate).takeIf { !it.isLoading } }

    @Test
    fun theNearbyListFromTheMenuShowsTheChargersAroundTheCarAndSelectsOne() {
        // Location must be set before the menu opens, since the nearby list is built around it.
        parkAtKingsCross()
        // The menu's grid loads in the background, hence the await below.
        val menu = open("SOLDABEX_MENU") as CaldeRioScreen
        val grid = await { ((menu.onGetTemplate() as MapWithContentTemplate).contentTemplate as GridTemplate).takeIf { !it.isLoading } }
        (grid.singleList!!.items[0] as GridItem).onClickDelegate!!.sendClick(object : OnDoneCallback {})
        // Runs the grid item's posted work, which pushes the nearby list.
        shadowOf(Looper.getMainLooper()).idle()

        // The list is still loading when pushed; loadedList waits for isLoading to turn false.
        val list = loadedList(screens.top as CarEvteRelSession)
        assertEquals(strings.format(TranslationKey.CommonButtonWordNearby), list.header!!.title.toString())
        val first = list.singleList!!.items[0] as Row
        // The row number, then the operator, then an opening parenthesis; the rest of the title is
        // not checked.
        assertTrue(first.title.toString(), first.title.toString().startsWith("1 - Juice Network ("))
        // The first text ends with the charger's street and city after a pipe.
        assertTrue(first.texts[0].toString(), first.texts[0].toString().endsWith(" | 1 Pancras Road, London"))

        // Row.click idles the looper, so the selection is stored before the next line reads it.
        first.click()
        // Selecting the first row stores the Kings Cross charger's id.
        assertEquals("101", app.koin.get<CarSelectedEvteRelId>().get())
    }

    /** The charger info a charger opens once its details are loaded. */
    private fun loadedInfo(info: MainScreen) = await { (info.onGetTemplate() as ListTemplate).takeIf { !it.isLoading } }

    /** The menu's nearby list (its grid's first item), and the charger info of its first charger. */
    private fun openFirstNearbyChargersInfo(): MainScreen {
        // Same steps as the nearby list test up to the first row's click.
        val menu = open("SOLDABEX_MENU") as CaldeRioScreen
        val grid = await { ((menu.onGetTemplate() as MapWithContentTemplate).contentTemplate as GridTemplate).takeIf { !it.isLoading } }
        (grid.singleList!!.items[0] as GridItem).onClickDelegate!!.sendClick(object : OnDoneCallback {})
        // Runs the grid item's posted work so the nearby list is on top.
        shadowOf(Looper.getMainLooper()).idle()
        (loadedList(screens.top as CarEvteRelSession).singleList!!.items[0] as Row).click()
        // The click on the first row leaves the charger info on top.
        return screens.top as MainScreen
    }

    @Test
    fun aChargerSelectedOnTheNearbyListShowsItsInfoAndNavigatesToIt() {
        // The nearby list needs the car's location, so it is set before the info is opened.
        parkAtKingsCross()
        val info = openFirstNearbyChargersInfo()

        // The info's details load after it opens; only a template no longer loading is read.
        val template = loadedInfo(info)
        // Maps each row's title to its one text: a row with no text or with several makes single
        // throw, and of two rows with the same title only the last is kept.
        val rows = template.singleList!!.items.map { it as Row }.associate { it.title.toString() to it.texts.single().toString() }
        // The operator's name is one of the row titles; the whole map is printed if it is missing.
        assertTrue(rows.toString(), "Juice Network" in rows)
        val expected = mapOf(
            strings.format(TranslationKey.STwCarChargerInfoAddressTitle) to "1 Pancras Road, N1C 4AA",
            strings.format(TranslationKey.CMwSocketTypes) to "CCS, Type 2",
            strings.format(TranslationKey.STwCarChargerInfoMaxSpeedTitle) to strings.format(TranslationKey.STwFormattedKw, "150"),
        )
        // Only the three expected titles are compared, so other rows may come and go without
        // failing the test.
        assertEquals(expected, rows.filterKeys { it in expected })

        // the header's actions: the favourite star, then the directions
        val navigate = template.header!!.endHeaderActions[1]
        // Index 1 of the header's end actions is the directions, index 0 the favourite star.
        assertEquals(strings.format(TranslationKey.CarChargerInfoNavigateButtonTitle), navigate.title.toString())
        // Action.click idles the looper, so the intent is recorded before it is read.
        navigate.click()
        // single also checks that exactly one car app intent was started.
        val directions = carContext.startCarAppIntents.single()
        // The car app library's navigate action, handed to a navigation app.
        assertEquals(CarContext.ACTION_NAVIGATE, directions.action)
        // The geo URI carries the charger's own coordinates, 51.5308, -0.1238, not the car's
        // 51.5300, -0.1240.
        assertEquals("geo:51.5308,-0.1238", directions.data.toString())
        // the car returns to the menu under the navigation app
        assertTrue(screens.top is CaldeRioScreen)
    }

    @Test
    fun theInfosStarAsksASignedOutDriverToLogInAndStoresASignedInDriversFavourite() {
        // The info screen is reached through the nearby list, which needs the location.
        parkAtKingsCross()
        val signedOut = openFirstNearbyChargersInfo()
        // Index 0 of the header's end actions is the favourite star.
        loadedInfo(signedOut).header!!.endHeaderActions[0].click()
        // The exact class is compared, so a subclass of HomeScreen on top would fail.
        assertEquals(HomeScreen::class, screens.top::class)

        // The same driver signs in before the star is tapped a second time.
        logIn()
        // Back to the session's first screen, so the next open starts from the same stack as the
        // first one did.
        screens.popToRoot()
        // Lets the pops' posted work run before the menu is opened again.
        shadowOf(Looper.getMainLooper()).idle()
        val info = openFirstNearbyChargersInfo()
        // This time the star is tapped by a signed-in driver.
        loadedInfo(info).header!!.endHeaderActions[0].click()
        // the star stores the favourite on the backend in the background: the favourites list is opened once it is stored
        await { app.stub.rows("favourites").takeIf { it.isNotEmpty() } }
        // Opened only after the stub holds a favourite, so the list's load sees it.
        val favourites = loadedList(open("SOLDABEX_FAVOURITE_CHARGER_LIST"))
        // The list's title has the number and operator without the distance that the nearby list
        // adds.
        assertEquals(listOf("1 - Juice Network"), favourites.singleList!!.items.map { (it as Row).title.toString() })
    }

    @Test
    fun theListedChargersArePinnedOnTheCarMapNumberedAsTheirRows() {
        // the host gives the session its surface: the session's car map is made on it
        carContext.getCarService(TestAppManager::class.java).surfaceCallback!!.onSurfaceAvailable(SurfaceContainer(null, 800, 480, 160))
        // The surface is given before the list opens, so the car map exists when the list's
        // chargers are handed to it.
        parkAtKingsCross()
        // Opened straight from its key rather than through the menu.
        val rows = loadedList(open("SOLDABEX_NEARBY_CHARGER_LIST")).singleList!!.items.map { it as Row }

        // The map is reached through the session's own Koin scope; carMapSurface is non-null only
        // once the surface is available.
        val map = (controller.session as BaseCarScreen).scope.get<CarSessionContext>().mapRenderer.carMapSurface!!.mapSurface.mapboxMap
        // The source's properties are read as a map whose data entry holds the feature
        // collection's JSON; until the source exists the lambda returns null and await polls
        // again.
        val pins = await {
            val source = map.style?.getStyleSourceProperties("CAR_CHARGER_LIST_SOURCE_ID")?.value ?: return@await null
            @Suppress("UNCHECKED_CAST")
            FeatureCollection.fromJson((source.contents as Map<String, Value>)["data"]!!.contents as String).features()
        }
        // One pin for each row of the list.
        assertEquals(rows.size, pins!!.size)
        // The first pin is the first row's charger, Kings Cross, with id 101.
        assertEquals("101", pins[0].getStringProperty("_id"))
        // The pin's index is 1, the same number that starts the first row's title.
        assertEquals(1, pins[0].getNumberProperty("index").toInt())
        assertTrue(rows[0].title.toString().startsWith("1 - "))
    }

    /** Opens the menu's nearby list, whose chargers the car map shows; the map once it shows the chargers' tiles [tiles] asks for. */
    private fun mapOfTheNearbyList(tiles: (String) -> Boolean = { true }): MapboxMap {
        // The same steps as openFirstNearbyChargersInfo up to the loaded list, without clicking a
        // row.
        val menu = open("SOLDABEX_MENU") as CaldeRioScreen
        val grid = await { ((menu.onGetTemplate() as MapWithContentTemplate).contentTemplate as GridTemplate).takeIf { !it.isLoading } }
        (grid.singleList!!.items[0] as GridItem).onClickDelegate!!.sendClick(object : OnDoneCallback {})
        shadowOf(Looper.getMainLooper()).idle()
        // Waits for the list to load, so the map has the chargers to show.
        loadedList(screens.top as CarEvteRelSession)
        // Taken from the session's scope as in the pins test; the caller must have given the
        // surface first or carMapSurface is null.
        val map = (controller.session as BaseCarScreen).scope.get<CarSessionContext>().mapRenderer.carMapSurface!!.mapSurface.mapboxMap
        // Waits for both the touch-area layer and the charge point vector source, whose only tile
        // URL must pass tiles; a source listing several tile URLs makes single throw instead of
        // retrying.
        return await {
            map.takeIf { it.style?.styleLayerExists("PINS_EXPANDED_TOUCH_AREA_LAYER_ID") == true &&
                it.style?.getSourceAs<VectorSource>("CHARGE_POINT_SOURCE_ID")?.tiles?.single()?.let(tiles) == true }
        }
    }

    /** Moves the car map to the charger and taps it there, as the host hands the surface's taps on. */
    private fun MapboxMap.tap(charger: Point) {
        // Centring the camera at zoom 14 puts the charger in the middle of the 800 by 480 surface,
        // so its pixel is on screen.
        setCamera(CameraOptions.Builder().center(charger).zoom(14.0).build())
        // The charger's screen pixel under the camera just set.
        val pixel = pixelForCoordinate(charger)
        // The tap reaches the session through the app manager's surface callback, the same path
        // the host uses for surface clicks.
        carContext.getCarService(TestAppManager::class.java).surfaceCallback!!.onClick(pixel.x.toFloat(), pixel.y.toFloat())
    }

    @Test
    fun tapsOnTheCarMapSelectTheChargersItShowsAndNoneItsSpeedFilterLeavesOut() {
        // An 800 by 480 surface at 160 dpi with no real Surface behind it.
        carContext.getCarService(TestAppManager::class.java).surfaceCallback!!.onSurfaceAvailable(SurfaceContainer(null, 800, 480, 160))
        // The nearby list opened below is built around this location.
        parkAtKingsCross()
        // Point.fromLngLat takes longitude first: -0.1238, 51.5308 is the Kings Cross charger.
        val kingsCross = Point.fromLngLat(-0.1238, 51.5308)
        val birmingham = Point.fromLngLat(-1.8936, 52.4775)
        // The same holder is read after each tap, so each tap's effect is seen.
        val selected = app.koin.get<CarSelectedEvteRelId>()
        mapOfTheNearbyList().run {
            tap(kingsCross)
            // A tap on the Kings Cross pin selects charger 101.
            assertEquals("101", selected.get())
            tap(birmingham)
            // A tap on the Birmingham pin selects charger 103.
            assertEquals("103", selected.get())
        }
        // Back to the first screen so the settings can be opened.
        screens.popToRoot()
        // Lets the pops' posted work run before the filter menu opens.
        shadowOf(Looper.getMainLooper()).idle()

        // ultra rapid switched off in the car's speed filter: Birmingham (ultra rapid alone) is on the map no more
        val (_, grid) = openFilterMenu()
        (grid.singleList!!.items[2] as GridItem).onClickDelegate!!.sendClick(object : OnDoneCallback {})
        // Runs the item's posted work, which pushes the speed filter.
        shadowOf(Looper.getMainLooper()).idle()
        // The speed filter may be pushed after the idle, so the top is awaited.
        val speeds = await { screens.top as? ChargerFilterScreen }
        // Index 3 of the speed rows is ultra rapid, after slow, fast and rapid.
        val ultra = await { (speeds.onGetTemplate() as ListTemplate).singleList }.items[3] as Row
        // Unchecking the toggle switches ultra rapid off in the car's filter.
        ultra.toggle!!.onCheckedChangeDelegate.sendCheckedChange(false, object : OnDoneCallback {})
        // Waits until the template shows the toggle unchecked, that is once the filter has been
        // stored.
        await { ((speeds.onGetTemplate() as ListTemplate).singleList!!.items[3] as Row).toggle!!.isChecked.takeIf { !it } }
        // Back to the first screen before the menu's nearby list is opened again.
        screens.popToRoot()
        // Lets the pops' posted work run before the next open.
        shadowOf(Looper.getMainLooper()).idle()
        // Only a charge point source whose tile URL no longer asks for ultra rapid chargers is
        // accepted, so the taps below hit the filtered map.
        mapOfTheNearbyList { "speeds[]=ULTRA" !in it }.run {
            tap(kingsCross)
            // Kings Cross still has a pin and is selected again.
            assertEquals("101", selected.get())
            tap(birmingham)
            // With no Birmingham pin, the tap selects nothing new and charger 101 stays selected.
            assertEquals("101", selected.get())
        }
    }

    @Test
    fun aSavedRoutePickedOnTheCarOpensInGoogleMaps() {
        // Planning and sharing a route needs a signed-in driver.
        logIn()
        // Plans a route from London to Birmingham and shares it, so the saved routes list has
        // exactly one entry when it opens.
        runBlocking {
            // Each place carries its coordinates and address as present optionals.
            fun place(lat: Double, lon: Double, address: String) =
                DestinationInput(lat = Optional.present(lat), lon = Optional.present(lon), address = Optional.present(address))
            // Two destinations for vehicle 1, with path steps asked for.
            val input = RoutePlanInput(
                destinations = listOf(place(51.5074, -0.1278, "London, UK"), place(52.4862, -1.8904, "Birmingham, UK")),
                vehicleId = 1,
                pathSteps = Optional.present(true),
            )
            // Skips the loading emissions and takes the first finished one; a failed result throws
            // here.
            val plan = app.koin.get<RouteRepository>().loadRoute(input).first { !it.isLoading() }.getOrThrow()
            // The share of the planned route reports true.
            assertTrue(app.koin.get<CyriViaRemoteDataSource>().fetchSharedRoute(plan.planId).first { !it.isLoading() }.getOrThrow())
        }

        // Opened after the route is shared, so its load finds the route.
        val savedRoutes = open("SOLDABEX_SAVED_ROUTES_LIST")
        // The list loads in the background.
        val list = await { (savedRoutes.onGetTemplate() as ListTemplate).takeIf { !it.isLoading } }
        // The header is the saved route title from the translations.
        assertEquals(strings.format(TranslationKey.ChargingLocationsListSavedRouteTitle), list.header!!.title.toString())
        // single also checks that exactly one saved route is listed.
        val route = list.singleList!!.items.single() as Row
        // The title joins the route's addresses: "London, UK" and "Birmingham, UK" give "London,
        // UK -> Birmingham, UK".
        assertEquals("London, UK -> Birmingham, UK", route.title.toString())

        // the route is planned again and handed to Google Maps, from London to Birmingham
        route.click()
        // The started activity comes after the route is planned again, so it is awaited;
        // nextStartedActivity returns null until one starts.
        val maps = await { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity }
        // The intent is addressed to the Google Maps package.
        assertEquals("com.google.android.apps.maps", maps.`package`)
        // The intent's data holds the directions URL.
        val url = maps.data.toString()
        // Origin and destination are the coordinates of the first and last places: 51.5074,-0.1278
        // and 52.4862,-1.8904.
        assertTrue(url, url.startsWith("https://www.google.com/maps/dir/?api=1&origin=51.5074,-0.1278&destination=52.4862,-1.8904"))
    }

    @Test
    fun theMenusSearchFindsAPlaceAndListsTheChargersAroundIt() {
        // The results around the searched place are listed with the car's location set.
        parkAtKingsCross()
        // The search action is index 1 of the map strip, beside the charging action at index 0.
        val menu = open("SOLDABEX_MENU") as CaldeRioScreen
        // the map strip's search action, beside the charging action
        (menu.onGetTemplate() as MapWithContentTemplate).actionStrip!!.actions[1].click()
        // The search screen is pushed synchronously by the action's click and idle.
        val search = screens.top as ChargerSearchScreen
        // The hint is read only once it is non-empty, so a template built before the texts load is
        // skipped.
        assertEquals(strings.format(TranslationKey.SearchHint), await { (search.onGetTemplate() as SearchTemplate).searchHint?.takeIf { it.isNotEmpty() } })

        (search.onGetTemplate() as SearchTemplate).searchCallbackDelegate.sendSearchTextChanged("Manchester", object : OnDoneCallback {})
        // Waits until the results include the row titled Manchester Piccadilly; results without it
        // keep the wait going.
        val manchester = await {
            (search.onGetTemplate() as SearchTemplate).itemList?.items?.map { it as Row }?.firstOrNull { it.title.toString() == "Manchester Piccadilly" }
        }
        // Picking the place opens the chargers listed around it.
        manchester.click()

        // the chargers around the place picked, on the car map
        val list = loadedList(await { screens.top as? EvteRelSession })
        // The list around a searched place has the same header as the nearby list.
        assertEquals(strings.format(TranslationKey.CommonButtonWordNearby), list.header!!.title.toString())
        // Each row's first text ends with the charger's address.
        val subtitles = list.singleList!!.items.map { (it as Row).texts[0].toString() }
        // At least one charger is on Fairfield Street, Manchester; the subtitles are printed if
        // none is.
        assertTrue(subtitles.toString(), subtitles.any { it.endsWith(" | Fairfield Street, Manchester") })
    }

    @Test
    fun theFavouritesListShowsTheDriversFavouriteByItsOperatorAlone() {
        // Favourites need a signed-in driver.
        logIn()
        // Charger 101's flag is collected until it stops loading before the list opens; the list
        // then shows that charger.
        runBlocking { app.koin.get<ChargerFlagRepository>().watchLocationFlag("101").first { !it.isLoading() } }
        // Set before the list opens, as for the other charger lists.
        parkAtKingsCross()

        // The list loads in the background, hence loadedList.
        val list = loadedList(open("SOLDABEX_FAVOURITE_CHARGER_LIST"))
        // The header is the favourites title from the translations.
        assertEquals(strings.format(TranslationKey.ChargingLocationsListFavouriteTitle), list.header!!.title.toString())
        // only the nearby list adds the distance to a charger's operator
        assertEquals(listOf("1 - Juice Network"), list.singleList!!.items.map { (it as Row).title.toString() })
    }

    @Test
    fun theErrorScreenShowsTheLatestErrorAndClearsItWhenLeft() {
        // The loader holding the error the screen shows.
        val errors = app.koin.get<DefaultLoader>()
        // The error is set before the screen opens, so the screen's first load can show it.
        errors.set(ScreenState.ErrorState(ErrorStateWithIcon("Payment overdue", "Settle your balance in the app", "Close")))

        // This key opens DebtWarningScreen, as eachKeyOpensItsScreen checks.
        val screen = open("SOLDABEX_ERROR")
        // A template without a header title is skipped until the error is shown.
        val template = await { (screen.onGetTemplate() as MessageTemplate).takeIf { it.header?.title != null } }
        // The error's title is the header's title.
        assertEquals("Payment overdue", template.header!!.title.toString())
        // The error's description is the message.
        assertEquals("Settle your balance in the app", template.message.toString())

        // Leaving the screen is what clears the error.
        screens.pop()
        // Lets the pop's posted work run before the loader is read.
        shadowOf(Looper.getMainLooper()).idle()
        // After the screen is left, the loader holds no value.
        assertNull(errors.currentValue)
    }

    @Test
    fun projectedLogInWaitsForThePhoneAndLeavesOnceSignedIn() {
        // Opens HomeScreen, as eachKeyOpensItsScreen checks.
        val screen = open("SOLDABEX_LOG_IN_PROJECTED")
        val title = strings.format(TranslationKey.CarLogInTitle)
        // Waits for the log-in title, so texts still loading do not fail the checks below.
        val template = await { (screen.onGetTemplate() as MessageTemplate).takeIf { it.header?.title?.toString() == title } }
        assertEquals(strings.format(TranslationKey.CarLogInProjectedDescription), template.message.toString())
        // The template shows loading while no token is stored.
        assertTrue(template.isLoading)

        // A stored token is all the screen waits for.
        logIn()
        // The screen leaves on its own once signed in.
        await { (screens.top as? TelsaZoScreen) }
        // The log-in screen was taken off the stack, not only covered by another.
        assertTrue(screens.screensRemoved.contains(screen))
    }

    @Test
    fun qrSignInShowsTheRemoteTokenLinkAndSignsInOnceThePhoneConfirms() {
        // Opens QrSignInScreen, as eachKeyOpensItsScreen checks.
        val screen = open("SOLDABEX_LOG_IN_QR_EMBEDDED")
        // Waits until the QR code's URI is non-empty, that is once the remote token has been
        // fetched.
        val link = await {
            ((screen.onGetTemplate() as SignInTemplate).signInMethod as QRCodeSignInMethod).uri.toString().takeIf { it.isNotEmpty() }
        }
        // The link carries the remote token as a query parameter, printed if the check fails.
        assertTrue(link, link.contains("/app/login-aaos?remote_token="))
        // with its code, the screen shows its texts and its other sign-ins
        val template = screen.onGetTemplate() as SignInTemplate
        // Read after the link appears, when the screen has stopped loading.
        assertFalse(template.isLoading)
        // The title and instructions come from the translations.
        assertEquals(strings.format(TranslationKey.CarLogInTitle), template.title.toString())
        assertEquals(strings.format(TranslationKey.LoginSubtitle), template.instructions.toString())
        // Two other sign-ins are offered, e-mail first and Google second, in that order.
        assertEquals(
            listOf(TranslationKey.CarLogInEmailLabel, TranslationKey.CarLogInGoogleLabel).map { strings.format(it) },
            template.actions.map { it.title.toString() }
        )

        // the phone, signed in as the driver, confirms the token; the car stores the user token it is sent
        val phone = runBlocking { VehicleRepository(app.koin.get(), app.koin.get()).linkVehicle("driver@example.com", "Password1!") }
        // The token the phone holds is the one that authorises the confirmation.
        val phoneToken = (phone as AuthResponse.Success).userToken.token
        // The car stores the token it receives here.
        val tokens = app.koin.get<UserTokenRepository>()
        // Every round that finds no stored token posts the confirmation again, so one sent before
        // the car is listening for it is repeated until a token appears; await then returns that
        // token.
        await {
            // The remote token is everything after "remote_token=" in the link.
            if (tokens.getToken() == null) confirmRemoteToken(link.substringAfter("remote_token="), phoneToken)
            tokens.getToken()
        }
        // After sign-in, the screen hands over to TelsaZoScreen.
        await { screens.top as? TelsaZoScreen }
        // The QR screen was removed from the stack.
        assertTrue(screens.screensRemoved.contains(screen))
    }

    /**
     * Posts a GraphQL mutation to the stub as JSON, signed with the phone's token, the way the
     * phone confirms a remote token.
     */
    private fun confirmRemoteToken(remoteToken: String, phoneToken: String) {
        // The stub's URL takes the raw POST.
        val connection = URL(app.stub.url()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // Lets the connection send the request body.
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The phone's token goes in as a JWT authorisation header.
        connection.setRequestProperty("Authorization", "JWT $phoneToken")
        connection.outputStream.use {
            // The escapes yield JSON whose query string holds escaped quotes: a remote token abc
            // becomes {"query":"mutation { remoteAuthCallback(remoteToken: \"abc\") { success }
            // }"}.
            it.write(("{\"query\":\"mutation { remoteAuthCallback(remoteToken: \\\"$remoteToken\\\") { success } }\"}").toByteArray())
        }
        // Reading the response code sends the request and waits for its answer; anything other
        // than 200 fails.
        assertEquals(200, connection.responseCode)
        // Closing the input stream releases the connection.
        connection.inputStream.close()
    }

    @Test
    fun eachKeyOpensItsScreen() {
        // Each key and the exact class of the screen it opens, checked one by one.
        mapOf(
            "SOLDABEX_NEEDS_PERMISSION" to TelsaZoScreen::class,
            "SOLDABEX_ERROR" to DebtWarningScreen::class,
            "SOLDABEX_LOG_IN_PROJECTED" to HomeScreen::class,
            "SOLDABEX_MAP_STYLE" to MapLayerScreen::class,
            "SOLDABEX_MORE" to DevOptionsScreen::class,
            "SOLDABEX_LOG_IN_QR_EMBEDDED" to QrSignInScreen::class,
        ).forEach { (key, type) ->
            val screen = open(key)
            // The exact class, not a subclass.
            assertEquals(type, screen::class)
            // Each screen carries the key that opened it as its marker.
            assertEquals(key, screen.marker)
        }
    }

    @Test
    fun theAccountRowFollowsTheSignInState() {
        // signed out, the account row opens the projected log-in; signed in, the settings hide no developer row
        val settings = open("SOLDABEX_MORE")
        // Signed out, the settings list has 4 rows; waiting for that count skips a template built
        // before the state loads.
        await { (settings.onGetTemplate() as ListTemplate).singleList!!.items.size.takeIf { it == 4 } }
        ((settings.onGetTemplate() as ListTemplate).singleList!!.items[2] as Row).click()
        // Signed out, row 2 (the account) opens the projected log-in screen, which is HomeScreen.
        assertEquals(HomeScreen::class, screens.top::class)

        // Back to the settings before signing in.
        screens.pop()
        // Signing in while the settings are on top.
        logIn()
        // Signed in, the list grows to 5 rows.
        await { (settings.onGetTemplate() as ListTemplate).singleList!!.items.size.takeIf { it == 5 } }
    }

    /**
     * Same as Row.click for header and action strip actions: sends the click, then runs what it
     * posted.
     */
    private fun Action.click() {
        onClickDelegate!!.sendClick(object : OnDoneCallback {})
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The in-app charging status screen's message once it reads the text of key. */
    private fun ElectroStatusScreen.showing(key: TranslationKey): MessageTemplate =
        await { (onGetTemplate() as MessageTemplate).takeIf { it.message.toString() == strings.format(key) } }

    @Test
    fun aChargerOnTheCarStartsAChargeShowsItChargingAndStopsItAfterWhichTheMenuLeadsToANewCharge() {
        // In-app charging needs a signed-in driver.
        logIn()
        // the car selects the driver's one account, as the phone's start does
        await { app.koin.get<CurrentAccountIdRepository>().getAccountId() }
        // The in-app charging list is built around the location.
        parkAtKingsCross()
        // This key opens the list of chargers that take in-app charging.
        val kingsCross = loadedList(open("SOLDABEX_IN_APP_CHARGING_CHARGER_LIST") as CarRenneLioScreen).singleList!!.items[0] as Row
        // The first row is the Kings Cross charger, printed if not.
        assertTrue(kingsCross.title.toString(), kingsCross.title.toString().startsWith("1 - Juice Network ("))
        // The click stores the charger and opens its connector list.
        kingsCross.click()
        // The Kings Cross charger's id, as in the nearby list.
        assertEquals("101", app.koin.get<CarSelectedEvteRelId>().get())

        // the charger opens its connector list: a row for each connector of each point that takes in-app charging
        val connectorList = screens.top as ChargingSessionScreen
        // singleOrNull gives null while no row, or more than one row, is titled KX-01, so the wait
        // goes on until exactly one is shown.
        val kx01 = await {
            (connectorList.onGetTemplate() as ListTemplate).singleList?.items?.map { it as Row }
                ?.singleOrNull { it.title.toString() == "KX-01" }
        }
        // Picking the connector opens the charging status screen.
        kx01.click()
        // The status screen may be pushed after the idle.
        val status = await { screens.top as? ElectroStatusScreen }

        // Before the start the message is the not-started title with one action, whose text is the
        // start button's.
        val notStarted = status.showing(TranslationKey.RenneLioNotStartedChargeTitle).actions.single()
        assertEquals(strings.format(TranslationKey.CarRenneLioStartChargeButtonText), notStarted.title.toString())
        // Starting the charge moves the status screen to the charging message.
        notStarted.click()

        // While charging, the status shows the session title and one stop action.
        val charging = status.showing(TranslationKey.CommonCharging)
        assertEquals(strings.format(TranslationKey.CarRenneLioSessionTitle), charging.header!!.title.toString())
        assertEquals(strings.format(TranslationKey.CarRenneLioStopChargeButtonTitle), charging.actions.single().title.toString())
        // Stopping the charge moves the status screen to the success message.
        charging.actions.single().click()

        // After stopping, one action with the finish text.
        val finish = status.showing(TranslationKey.RenneLioSuccessChargeTitle).actions.single()
        assertEquals(strings.format(TranslationKey.CommonButtonFinish), finish.title.toString())
        // Finishing leaves the menu on top.
        finish.click()
        // The finish click pushes or pops to the menu synchronously.
        val menu = screens.top as CaldeRioScreen

        // the finished charge leaves the menu's charging action plain, and it leads to a new charge: the chargers
        val signedIn = CaldeRioScreen::class.java.getDeclaredField("loggedIn").apply { isAccessible = true }
        // The charging action is index 0 of the map strip; with no charge running it has no tint.
        // The menu's private loggedIn field is read by reflection, since the action acts on the
        // sign-in state the menu last heard.
        val chargingAction = await {
            (menu.onGetTemplate() as MapWithContentTemplate).actionStrip!!.actions[0]
                .takeIf { it.icon?.tint == null && signedIn.getBoolean(menu) }
        }
        // Signed in with no charge running, the action leads to the charger list for a new charge.
        chargingAction.click()
        // The list is pushed after the action's work, so it is awaited.
        await { screens.top as? CarRenneLioScreen }
    }

    @Test
    fun withASessionRunningTheMenusChargingActionOpensItsStatus() {
        // Starting a session needs a signed-in driver.
        logIn()
        // Set before the menu opens, as in the other menu tests.
        parkAtKingsCross()
        // Starts a session and stores the history, so the menu finds a charge running when it
        // opens.
        runBlocking {
            // The app.ixvovo ChargingSessionRepository, imported as ChargingSessionService since
            // the app.charging one has the same name.
            assertTrue(app.koin.get<ChargingSessionService>().fetchSessions(null, 1002) is StartSessionResult.Success)
            // Takes the first successful history emission; a failed one makes getOrThrow throw.
            val sessions = app.koin.get<IxvoVoRepository>().getSessionHistory().first { it.isSuccess() }.getOrThrow()
            // The sessions are saved into the repository the menu reads.
            app.koin.get<ChargingSessionRepository>().saveSessions(sessions)
        }
        // Opened after the sessions are saved.
        val menu = open("SOLDABEX_MENU") as CaldeRioScreen
        // the charging action (the map strip's first) is highlighted once the menu knows a charge runs; it acts on
        // the sign-in state the menu last heard, which may come after the charge, so that is awaited too
        val signedIn = CaldeRioScreen::class.java.getDeclaredField("loggedIn").apply { isAccessible = true }
        // A tint on the charging action marks a running charge; both the tint and the menu's
        // loggedIn field are awaited.
        val chargingAction = await {
            (menu.onGetTemplate() as MapWithContentTemplate).actionStrip!!.actions[0]
                .takeIf { it.icon?.tint != null && signedIn.getBoolean(menu) }
        }
        // it decides on its view model's IO scope; the status screen still opens on the main thread
        chargingAction.click()
        // The status screen is pushed from that scope's result, so it is awaited.
        val status = await { screens.top as? ElectroStatusScreen }
        // With a charge running, the status shows charging with the stop action.
        assertEquals(
            strings.format(TranslationKey.CarRenneLioStopChargeButtonTitle),
            status.showing(TranslationKey.CommonCharging).actions.single().title.toString()
        )
    }

    /** The sign-in field the e-mail screen shows once its texts are loaded, on the step whose field matches. */
    private fun inputField(screen: Screen, onStep: (InputSignInMethod) -> Boolean) =
        await { ((screen.onGetTemplate() as? SignInTemplate)?.signInMethod as? InputSignInMethod)?.takeIf(onStep) }

    /**
     * Sends the text as the submitted input, then runs the screen's posted work.
     */
    private fun InputSignInMethod.submit(text: String) {
        // The no-op OnDoneCallback uses the interface's default methods.
        inputCallbackDelegate.sendInputSubmitted(text, object : OnDoneCallback {})
        // Lets the submission's posted work run before the next read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theQrScreensEmailSignInSignsAFleetDriverInWithTheirFirstAccountAndAWrongPasswordShowsTheError() {
        // The e-mail sign-in is reached from the QR screen's actions.
        val qr = open("SOLDABEX_LOG_IN_QR_EMBEDDED")
        // The first action is the e-mail one, read once the screen stops loading.
        val emailAction = await { (qr.onGetTemplate() as SignInTemplate).takeIf { !it.isLoading }?.actions?.first() }
        assertEquals(strings.format(TranslationKey.CarLogInEmailLabel), emailAction.title.toString())
        // The click pushes the e-mail sign-in screen synchronously.
        emailAction.click()
        val screen = screens.top as EmailSignInScreen
        // The e-mail step is told apart by its e-mail keyboard.
        inputField(screen) { it.keyboardType == InputSignInMethod.KEYBOARD_EMAIL }.submit("fleet@example.com")

        // The password step is told apart by its password input type; a wrong password is sent
        // first.
        inputField(screen) { it.inputType == InputSignInMethod.INPUT_TYPE_PASSWORD }.submit("wrong-password")
        val errorTitle = strings.format(TranslationKey.ErrorTitle)
        // A failed sign-in shows the error title as the template's additional text.
        await { (screen.onGetTemplate() as SignInTemplate).takeIf { it.additionalText?.toString() == errorTitle } }
        // A wrong password stores no token.
        assertNull(app.koin.get<UserTokenRepository>().getToken())

        // of the fleet driver's two accounts, the first is selected and the screen is left
        inputField(screen) { it.inputType == InputSignInMethod.INPUT_TYPE_PASSWORD }.submit("Password2!")
        // The right password signs in and stores a token.
        await { app.koin.get<UserTokenRepository>().getToken() }
        // The screen leaves the stack once signed in.
        await { screens.screensRemoved.contains(screen).takeIf { it } }
        // Of the fleet driver's two accounts the first is selected, whose id is "2".
        assertEquals("2", app.koin.get<CurrentAccountIdRepository>().getAccountId())
    }

    @Test
    fun embeddedGoogleSignInStartsTheActivityWhoseAnswerRunsTheErrorCallback() {
        // The key opens the Google sign-in screen embedded in the car.
        val screen = open("SOLDABEX_LOG_IN_GOOGLE_EMBEDDED")
        // The provider method is read once the template is a SignInTemplate with it.
        val google = await { (screen.onGetTemplate() as? SignInTemplate)?.signInMethod as? ProviderSignInMethod }
        // The provider's action starts the sign-in activity.
        google.action.onClickDelegate!!.sendClick(object : OnDoneCallback {})
        // Runs the click's posted work, so the activity has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Read once, without awaiting, since the click and idle have started the activity.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        // The started activity is GoogleSignInActivity.
        assertEquals(GoogleSignInActivity::class.java.name, started.component!!.className)
        // The intent carries a binder under "binder" through which the activity answers the
        // screen.
        assertTrue(started.extras!!.getBinder("binder") is GoogleSignInActivity.SignInCompleteCallback)

        // the activity asks Google for an account; with no Play services the answer carries none
        val activity = Robolectric.buildActivity(GoogleSignInActivity::class.java, started).setup().get()
        // The activity's request for a Google account, read from its shadow.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // Answers that request with RESULT_CANCELED and an empty intent.
        shadowOf(activity).receiveResult(signIn.intent, android.app.Activity.RESULT_CANCELED, Intent())
        // Lets the answer's callback run before the toasts are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The activity finishes after the answer.
        assertTrue(activity.isFinishing)
        // The toasts shown through the car's app manager.
        val toasts = carContext.getCarService(TestAppManager::class.java).toastsShown
        // Exactly one toast, the sign-in error from the resources.
        assertEquals(listOf(carContext.getString(ResourceIds.sign_in_error)), toasts.map { it.toString() })
    }

    /** The settings' filter row opens the filter menu; its grid once loaded. */
    private fun openFilterMenu(): Pair<SoldabexFilterScreen, GridTemplate> {
        // The filter row is index 1 of the settings list.
        val settings = open("SOLDABEX_MORE")
        ((settings.onGetTemplate() as ListTemplate).singleList!!.items[1] as Row).click()
        // The click pushes the filter menu synchronously.
        val menu = screens.top as SoldabexFilterScreen
        // The grid loads in the background, so it is awaited before being returned.
        return menu to await { (menu.onGetTemplate() as GridTemplate).takeIf { !it.isLoading } }
    }

    /** The nearby list from the menu's grid, as the driver opens it. */
    private fun nearbyRowsFromTheMenu(): List<String> {
        // The same steps as openFirstNearbyChargersInfo, returning the nearby list's titles
        // without clicking.
        val menu = open("SOLDABEX_MENU") as CaldeRioScreen
        val grid = await { ((menu.onGetTemplate() as MapWithContentTemplate).contentTemplate as GridTemplate).takeIf { !it.isLoading } }
        (grid.singleList!!.items[0] as GridItem).onClickDelegate!!.sendClick(object : OnDoneCallback {})
        // Runs the grid item's posted work, which pushes the nearby list.
        shadowOf(Looper.getMainLooper()).idle()
        // Only titles are returned, so callers compare counts or names.
        return loadedList(screens.top as CarEvteRelSession).singleList!!.items.map { (it as Row).title.toString() }
    }

    @Test
    fun aSpeedChosenInTheSettingsFiltersLeavesTheNearbyListItsChargers() {
        // The nearby list checked at the end is built around the location.
        parkAtKingsCross()
        val (_, grid) = openFilterMenu()
        // The filter menu shows four options, titled from the resources in this order.
        assertEquals(
            listOf(ResourceIds.K4, ResourceIds.a1, ResourceIds.u0, ResourceIds.t0).map { carContext.getString(it) },
            grid.singleList!!.items.map { (it as GridItem).title.toString() }
        )

        // the speeds option, where the car starts with every speed on: ultra rapid switched off there
        (grid.singleList!!.items[2] as GridItem).onClickDelegate!!.sendClick(object : OnDoneCallback {})
        // Runs the speeds option's posted work.
        shadowOf(Looper.getMainLooper()).idle()
        // The speed filter may be pushed after the idle, so the top is awaited.
        val speeds = await { screens.top as? ChargerFilterScreen }
        // Waits until the speed rows are there.
        val list = await { (speeds.onGetTemplate() as ListTemplate).takeIf { it.singleList != null } }
        // The header is the speeds title from the resources.
        assertEquals(carContext.getString(ResourceIds.speedsTitle), list.header!!.title.toString())
        val rows = list.singleList!!.items.map { it as Row }
        // Slow, fast, rapid, ultra in that order, so index 3 is ultra rapid.
        assertEquals(
            listOf(TranslationKey.FilterSlowTitle, TranslationKey.FilterFastTitle, TranslationKey.FilterRapidTitle, TranslationKey.FilterUltraTitle)
                .map { strings.format(it) },
            rows.map { it.title.toString() }
        )
        // The car starts with every speed switched on.
        assertTrue(rows.all { it.toggle!!.isChecked })
        // Switches ultra rapid off.
        rows[3].toggle!!.onCheckedChangeDelegate.sendCheckedChange(false, object : OnDoneCallback {})
        // Waits until the template shows the toggle unchecked.
        await { ((speeds.onGetTemplate() as ListTemplate).singleList!!.items[3] as Row).toggle!!.isChecked.takeIf { !it } }
        // Back to the filter menu, which the nearby list does not need.
        screens.pop()
        // Lets the pop's posted work run before the menu is opened.
        shadowOf(Looper.getMainLooper()).idle()

        // of the network's own chargers (the filter the car starts with), Birmingham charges ultra rapidly alone:
        // Kings Cross (fast too) and Manchester (rapid) stay
        assertEquals(2, nearbyRowsFromTheMenu().size)
    }

    @Test
    fun theFilterMenusResetClearsTheNetworkOnlyFilterAndIsOffOnceNoFilterIsLeft() {
        // The nearby list checked at the end is built around the location.
        parkAtKingsCross()
        // the car starts with the network's own chargers alone: a filter the reset can clear
        val (menu, grid) = openFilterMenu()
        // The header's one end action is the reset; it is enabled because the network-only filter
        // is on, and is clicked.
        grid.header!!.endHeaderActions.single().also { assertTrue(it.isEnabled) }.click()
        // After the reset, the filter repository reports no filter active.
        assertFalse(app.koin.get<EvteRelFilterRepository>().active)
        // The reset turns itself off once no filter is left.
        await { (menu.onGetTemplate() as GridTemplate).header!!.endHeaderActions.single().takeIf { !it.isEnabled } }
        // With no filter left, the nearby list shows 6 chargers.
        assertEquals(6, nearbyRowsFromTheMenu().size)
    }

    @Test
    fun theAccountRowShowsASignedInDriversProfileWhoseLogOutSignsThemOut() {
        // a token-only sign-in (as the projected one): the car selects the driver's one account, as the phone's start does
        logIn()
        // The driver's one account has id "1".
        assertEquals("1", await { app.koin.get<CurrentAccountIdRepository>().getAccountId() })
        // Opens DevOptionsScreen, as eachKeyOpensItsScreen checks.
        val settings = open("SOLDABEX_MORE")
        // the account row acts on the sign-in state the settings last heard, which comes on IO after they start
        val signedIn = DevOptionsScreen::class.java.getDeclaredField("userAuthed").apply { isAccessible = true }
        // The settings' private userAuthed field is read by reflection, since the account row acts
        // on the sign-in state they last heard.
        await { signedIn.getBoolean(settings).takeIf { it } }
        ((settings.onGetTemplate() as ListTemplate).singleList!!.items[2] as Row).click()
        // Signed in, row 2 opens the profile.
        val profile = screens.top as ProfileScreen
        // The profile carries the account key as its marker.
        assertEquals("SOLDABEX_ACCOUNT", profile.marker)

        // The profile's rows load in the background.
        val rows = await { (profile.onGetTemplate() as ListTemplate).takeIf { !it.isLoading } }.singleList!!.items.map { it as Row }
        // The rows are the driver's name, their e-mail and the log-out.
        assertEquals(listOf("Dana Driver", "driver@example.com", "logout"), rows.map { it.title.toString() })
        // The name row has no click delegate.
        assertNull(rows[0].onClickDelegate)

        // The log-out row signs the driver out.
        rows[2].click()
        // After log-out the settings are on top again.
        await { (screens.top as? DevOptionsScreen) }
        // The log-out clears the stored token.
        assertNull(app.koin.get<UserTokenRepository>().getToken())
    }

    @Test
    fun aStylePickedForTheCarMapIsTheStyleItsChargerListsLoad() {
        // The surface is given first, so the car map exists.
        carContext.getCarService(TestAppManager::class.java).surfaceCallback!!.onSurfaceAvailable(SurfaceContainer(null, 800, 480, 160))
        // The nearby list is built around the location.
        parkAtKingsCross()
        // Loaded before the style changes, so the map already shows the list's chargers.
        loadedList(open("SOLDABEX_NEARBY_CHARGER_LIST"))
        // Taken from the session's scope, as in the pins test.
        val map = (controller.session as BaseCarScreen).scope.get<CarSessionContext>().mapRenderer.carMapSurface!!.mapSurface.mapboxMap

        // The style is picked through the repository, as the map style screen stores it.
        app.koin.get<SelectedMapStyleRepository>().selectMapStyle(MapLayer.SATELLITE)
        // The map loads the satellite style's URL once it hears the change.
        await { map.styleURI.takeIf { it == MapStyle2.SATELLITE.styleUrl() } }
    }

    @Test
    fun aSignedOutDriverPickingAConnectorIsSentToTheErrorScreenAskingThemToLogIn() {
        // A signed-out driver opening the connector list straight from its key.
        open("SOLDABEX_IN_APP_CHARGING_CONNECTOR_LIST")
        // The error screen replaces the connector list after the screen finds no sign-in.
        val error = await { screens.top as? DebtWarningScreen }
        // A template without a header title is skipped until the error is shown.
        val template = await { (error.onGetTemplate() as MessageTemplate).takeIf { it.header?.title != null } }
        // The message asks the driver to log in.
        assertEquals(strings.format(TranslationKey.RenneLioLoginDescription), template.message.toString())
        // the connector list left the stack: back goes to the session's first screen
        assertFalse(screens.screenStack.any { it is ChargingSessionScreen })
        // Two screens: the session's first screen and the error screen.
        assertEquals(2, screens.screenStack.size)
    }
}
