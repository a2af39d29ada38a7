package analytics.bridge

import app.analytics.AnalyticsDispatcher
import app.analytics.MapInfoClickedEvent
import app.analytics.RoutePlanningClickedEvent
import belsarel.Belsarel
import belsarel.belsarel
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The app's start hands Amplitude's client to the analytics plan; the dispatcher's events reach it
 * under their recorded names, and none while the user has opted out.
 */
@RunWith(RobolectricTestRunner::class)
class AmplitudeSinkTest {

    private class Recorder : Plugin {
        override val type = Plugin.Type.Enrichment
        override lateinit var amplitude: Amplitude
        val eventTypes = CopyOnWriteArrayList<String>()

        override fun execute(event: BaseEvent): BaseEvent {
            // Amplitude's own session events are left out.
            if (!event.eventType.startsWith("session_")) eventTypes += event.eventType
            return event
        }
    }

    @Test
    fun eventsReachAmplitudeOnlyWhileOptedIn() {
        val dispatcher = getKoin().get<AnalyticsDispatcher>()
        // belsarel keeps the first client of the test run, built on an earlier test's app; this test's start
        // loads its own.
        Belsarel::class.java.getDeclaredField("analytics").apply { isAccessible = true }.set(belsarel, null)
        dispatcher.setConsent(true)
        val client = checkNotNull(belsarel.analytics) { "the start loaded no Amplitude client" }
        runBlocking { client.isBuilt.await() }
        val recorder = Recorder()
        client.add(recorder)

        dispatcher.setEnabled(true)
        dispatcher.trackEvent(MapInfoClickedEvent)
        dispatcher.setEnabled(false)
        dispatcher.trackEvent(RoutePlanningClickedEvent)

        val deadline = System.currentTimeMillis() + 10_000
        while (recorder.eventTypes.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(listOf("event: route planning clicked"), recorder.eventTypes.toList())
    }
}
