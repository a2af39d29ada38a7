/*
 * Maps the opt-out flag onto Mapbox telemetry: setCollectionEnabled forwards to enable, true turns
 * events collection off, and events and user ids are ignored.
 */
package analytics.bridge

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import com.mapbox.common.TelemetryUtils

internal class MapboxTelemetrySink : AnalyticsTracker {

    override fun logEvent(event: AnalyticsEvent) { }
    override fun setUserId(id: String) { }
    override fun clearUserId() { }
    override fun setCollectionEnabled(enabled: Boolean) {
        enable(enabled)
    }

    override fun enable(enabled: Boolean) {
        TelemetryUtils.setEventsCollectionState(!enabled, null)
    }
}
