package com.alratec.electricjuice.carshared

import android.content.Intent
import android.Manifest
import android.os.Looper
import androidx.car.app.OnDoneCallback
import androidx.car.app.Session
import androidx.car.app.model.MessageTemplate
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.alnovio.AlnoVioCallbacks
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

/**
 * J30: the car session from SoldabexService, in the car app library's test host.
 */
@RunWith(RobolectricTestRunner::class)
class CarSessionTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val carContext = TestCarContext.createCarContext(app)
    private lateinit var strings: StringFormatter

    @Before
    fun setUp() {
        // the map-surface observer is pending (it needs the map area's filter flows and map taps); the strings
        // are bound where the shell binds them
        loadKoinModules(module {
            single<StringFormatter> { ElectroResources(app) }
            scope<Session> {
                scoped<AlnoVioCallbacks> { object : AlnoVioCallbacks { override fun setChargerLayersVisible(shouldShow: Boolean) {} } }
            }
        })
        strings = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        controller.moveToState(Lifecycle.State.DESTROYED)
    }

    private lateinit var controller: SessionController

    @Test
    fun withoutLocationPermissionTheSessionAsksForIt() {
        controller = SessionController(SoldabexService().onCreateSession(), carContext, Intent())
        controller.moveToState(Lifecycle.State.STARTED)

        val template = carContext.getCarService(TestScreenManager::class.java).top.onGetTemplate() as MessageTemplate
        assertEquals(strings.format(TranslationKey.CarNeedsPermissionTitle), template.header!!.title.toString())
        assertTrue(template.message.toString().endsWith(": " + strings.format(TranslationKey.TelsaZoLocation)))
        assertEquals(
            listOf(strings.format(TranslationKey.Close), strings.format(TranslationKey.CarRequestPermission)),
            template.actions.map { it.title.toString() }
        )
        assertTrue(carContext.getCarService(TestScreenManager::class.java).top is TelsaZoScreen)

        // "request permission" asks the car for fine location; "close" ends the car app
        template.actions[1].onClickDelegate!!.sendClick(object : OnDoneCallback {})
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), carContext.lastPermissionRequestInfo!!.permissionsRequested)
        assertFalse(carContext.hasCalledFinishCarApp())
        template.actions[0].onClickDelegate!!.sendClick(object : OnDoneCallback {})
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(carContext.hasCalledFinishCarApp())
    }
}
