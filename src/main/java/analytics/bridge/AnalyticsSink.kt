package analytics.bridge

import belsarel.ClientConfig
import belsarel.LoadOptions
import belsarel.belsarel
import amplitude.AmplitudeEventMapper
import amplitude.AmplitudeSettings
import android.content.Context
import app.analytics.AnalyticsTracker
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.TrackingOptions
import app.analytics.AnalyticsEvent

/**
 * Forwards events to the Amplitude analytics SDK.
 */
internal class AnalyticsSink(private val context: Context) : AnalyticsTracker {

    override fun logEvent(event: AnalyticsEvent) {
        val mapped = AmplitudeEventMapper.map(event)
        // Every call here goes through belsarel.analytics?, so while the client is null the call is
        // skipped.
        belsarel.analytics?.track(
            mapped.eventType, mapped.eventProperties
        )
    }

    override fun setUserId(id: String) {
        belsarel.analytics?.setUserId(id)
    }

    override fun clearUserId() {
        belsarel.analytics?.setUserId(null)
    }

    override fun setCollectionEnabled(enabled: Boolean) {
        belsarel.analytics?.configuration?.optOut = enabled
    }

    /**
     * The first call builds the client from the settings below and loads it into belsarel; belsarel keeps its
     * first client, so a later call sets that client's opt-out.
     */
    override fun enable(enabled: Boolean) {
        belsarel.analytics?.let {
            it.configuration.optOut = enabled
            return
        }
        // The code names its six tracking options only minified, so Amplitude's defaults stand.
        val clientConfig = TrackingOptions()
        val config = Configuration(
            apiKey = "YOUR_AMPLITUDE_API_KEY",
            context = context,
            optOut = enabled,
            minIdLength = 1,
            useAppSetIdForDeviceId = true,
            trackingOptions = clientConfig,
            minTimeBetweenSessionsMillis = AmplitudeSettings.sessionTimeoutMillis()
        )
        val instance = Amplitude(config)
        belsarel.load(
            context,
            LoadOptions(clientOptions = ClientConfig(instance = instance))
        )
    }
}
