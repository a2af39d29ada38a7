/*
 * Starts a fresh Koin with the app module for each test, then drives the map style picker view
 * model. It checks the initial list, picks the third item, and checks that the selector, the
 * setting store and the rebuilt list agree. Finally it picks that item again.
 */
package mapstyle

import app.charging3.MapStyleSelector
import app.charging3.MapStyleSettingStore
import app.model.MapLayer
import app.model.MapStyle
import app.repository2.AppModule
import lifecycle.AppLifecycleListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J17's map style picker, from the real Koin module: the styles it offers, what a choice stores
 * and what the map then shows.
 */
@RunWith(RobolectricTestRunner::class)
class MapStylePickerTest {
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // startKoin throws if a Koin is already running, for example one started by the
        // application, so any running one is stopped first.
        stopKoin()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(AppModule.create(AppLifecycleListener()))
        }.koin
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Pairs each list item's id with its selected flag, read afresh through Koin on every call so
     * the result reflects the style chosen at that moment.
     */
    private fun shown() = koin.get<MapStylePickerViewModel>().initialState.listItemDataModels
        .map { it.dataModelInfo.id to it.dataModelInfo.isSelected }

    @Test
    fun choosingAStyleStoresItAndTheMapShowsIt() {
        assertEquals(listOf("DEFAULT" to true, "SATELLITE" to false, "TRAFFIC" to false, "KRAKEN" to false), shown())
        assertEquals(MapStyle.STANDARD, koin.get<MapStyleSelector>().selectedMapStyle())

        val picker = koin.get<MapStylePickerViewModel>()
        var closed = 0
        // Index 2 is the TRAFFIC entry; the lambda counts how often the picker calls its close
        // callback.
        picker.selectItem(picker.initialState.listItemDataModels[2]) { closed++ }
        assertEquals(1, closed)
        assertEquals(MapStyle.TRAFFIC, koin.get<MapStyleSelector>().selectedMapStyle())
        // A new MapStyleSettingStore over the Koin-provided dependency reads the stored layer
        // independently of the selector, so both paths must agree.
        assertEquals(MapLayer.TRAFFIC, MapStyleSettingStore(koin.get()).getMapStyle())
        assertEquals(listOf("DEFAULT" to false, "SATELLITE" to false, "TRAFFIC" to true, "KRAKEN" to false), shown())

        // the style already shown: nothing changes and the picker stays open
        picker.selectItem(picker.initialState.listItemDataModels[2]) { closed++ }
        assertEquals(1, closed)
    }
}
