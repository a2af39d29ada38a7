/*
 * Runs the car session from SoldabexService under Robolectric, driven by the car app library's
 * SessionController and TestCarContext, and checks the templates of the screen on top of
 * TestScreenManager's stack. Each test first sets the fine-location permission and the analytics
 * consent, then starts the session. Where pushed screens must be live, it raises the car context's
 * own lifecycle. Clicks go through each action's click delegate, and the main looper is idled so
 * posted work has run before the stack, the permission request or the finish flag is checked.
 * tearDown destroys the session after every test.
 */
package com.alratec.electricjuice.carshared

import android.content.Intent
import android.Manifest
import android.os.Looper
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.navigation.model.MapWithContentTemplate
import app.car.home.HomeScreen
import app.privacy.PrivacyState
import app.resources2.ResourceIds
import app.soldabex.consent.AnalyticsConsentRepository
import calvaria.CaldeRioScreen
import org.junit.Assert.fail
import androidx.car.app.model.MessageTemplate
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.analytics2.ElectroResources
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import com.alratec.electricjuice.carshared.session.SoldabexService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telsazo.TelsaZoScreen
import app.carscreen.SoldabexMenuScreen

/**
 * J30: the car session from SoldabexService, in the car app library's test host.
 */
@RunWith(RobolectricTestRunner::class)
class CarSessionTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * JUnit builds a new test instance for each test, so every test gets its own car context and
     * screen stack.
     */
    private val carContext = TestCarContext.createCarContext(app)
    private lateinit var strings: StringFormatter

    @Before
    fun setUp() {
        // the strings are bound where the shell binds them
        loadKoinModules(module {
            // loadKoinModules adds this binding to the Koin context that is already running, so
            // the test formats its expected texts the same way the screens do.
            single<StringFormatter> { ElectroResources(app) }
        })
        // This lookup runs after the module is loaded, so it resolves through the binding just
        // added.
        strings = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        controller.moveToState(Lifecycle.State.DESTROYED)
    }

    /**
     * Each test assigns this before tearDown reads it.
     */
    private lateinit var controller: SessionController

    @Test
    fun withoutLocationPermissionTheSessionAsksForIt() {
        // The session is created from an Intent with no action or extras.
        controller = SessionController(SoldabexService().onCreateSession(), carContext, Intent())
        controller.moveToState(Lifecycle.State.STARTED)

        val template = carContext.getCarService(TestScreenManager::class.java).top.onGetTemplate() as MessageTemplate
        assertEquals(strings.format(TranslationKey.CarNeedsPermissionTitle), template.header!!.title.toString())
        // Only the ending after the ": " separator is fixed here. Whatever comes before it may
        // vary.
        assertTrue(template.message.toString().endsWith(": " + strings.format(TranslationKey.TelsaZoLocation)))
        assertEquals(
            listOf(strings.format(TranslationKey.Close), strings.format(TranslationKey.CarRequestPermission)),
            template.actions.map { it.title.toString() }
        )
        assertTrue(carContext.getCarService(TestScreenManager::class.java).top is TelsaZoScreen)

        // "request permission" asks the car for fine location; "close" ends the car app
        template.actions[1].onClickDelegate!!.sendClick(object : OnDoneCallback {})
        // The click's effect is posted to the main looper. Without idling it, the permission
        // request would not be recorded yet.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one permission, fine location, is requested.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), carContext.lastPermissionRequestInfo!!.permissionsRequested)
        assertFalse(carContext.hasCalledFinishCarApp())
        template.actions[0].onClickDelegate!!.sendClick(object : OnDoneCallback {})
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(carContext.hasCalledFinishCarApp())
    }

    @Test
    fun withLocationPermissionTheSessionOpensTheMenuWhoseSignedInListsAskForSignIn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Consent is set before the session starts. With consent still unknown, the third test
        // finds a second screen on top of the menu instead.
        GlobalContext.get().get<AnalyticsConsentRepository>().setConsent(PrivacyState.OPTED_IN)
        controller = SessionController(SoldabexService().onCreateSession(), carContext, Intent())
        controller.moveToState(Lifecycle.State.STARTED)
        // the host shows the screen stack: its screens follow the car context's lifecycle
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.STARTED
        val screens = carContext.getCarService(TestScreenManager::class.java)
        val menu = screens.top as CaldeRioScreen

        var grid: GridTemplate? = null
        // The grid loads asynchronously. Each pass runs the main looper, rereads the template and
        // keeps the grid only once it has stopped loading. That allows about 500 tries with 10 ms
        // sleeps between them.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            grid = ((menu.onGetTemplate() as MapWithContentTemplate).contentTemplate as GridTemplate).takeIf { !it.isLoading }
            if (grid != null) return@repeat
            Thread.sleep(10)
        }
        // fail throws, and the cast to Nothing lets it stand on the right of the elvis operator.
        // The four titles must appear in exactly this order.
        val items = (grid ?: fail("the menu's lists") as Nothing).singleList!!.items.map { it as GridItem }
        assertEquals(
            listOf(ResourceIds.nearby_chargers, ResourceIds.recently_used_chargers, ResourceIds.recently_viewed_chargers, ResourceIds.favourite_chargers)
                .map { carContext.getString(it) },
            items.map { it.title.toString() }
        )

        // signed out, the recently used chargers ask for the sign-in on the phone first
        items[1].onClickDelegate!!.sendClick(object : OnDoneCallback {})
        // Index 1 is the recently used chargers item, per the list just checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screens.top is HomeScreen)
        // Destroying the car context's lifecycle ends the screens it started.
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.DESTROYED
    }

    @Test
    fun onAFirstStartTheMenuAsksForAnalyticsConsentAndTheAcceptStoresIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val consent = GlobalContext.get().get<AnalyticsConsentRepository>()
        // The consent store must start at UNKNOWN, or the consent screen would not appear.
        assertEquals(PrivacyState.UNKNOWN, consent.getConsent())
        controller = SessionController(SoldabexService().onCreateSession(), carContext, Intent())
        controller.moveToState(Lifecycle.State.STARTED)
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.STARTED
        val screens = carContext.getCarService(TestScreenManager::class.java)

        // the menu opens the privacy screen over itself while the driver's consent is unknown
        val privacy = screens.top as SoldabexMenuScreen
        // Two screens are on the stack: the menu underneath and the consent screen on top.
        assertEquals(2, screens.stackSize)
        val template = privacy.onGetTemplate() as MessageTemplate
        assertEquals(strings.format(TranslationKey.RalraRiaTitle), template.header!!.title.toString())
        val accept = strings.format(TranslationKey.RalraRiaAcceptButton)
        // The body text is formatted with the accept button's label as its argument.
        assertEquals(strings.format(TranslationKey.RalraRiaBody, accept), template.message.toString())
        assertEquals(listOf(strings.format(TranslationKey.NotNow), accept), template.actions.map { it.title.toString() })

        // Index 1 is the accept action, per the titles checked above.
        template.actions[1].onClickDelegate!!.sendClick(object : OnDoneCallback {})
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PrivacyState.OPTED_IN, consent.getConsent())
        assertTrue(screens.top is CaldeRioScreen)
        // as the host does: the screens are stopped before the session ends
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.CREATED
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.DESTROYED
    }
}
