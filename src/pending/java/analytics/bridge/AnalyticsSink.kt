package analytics.bridge

import belsarel.LoadClientOptions
import belsarel.LoadOptions
import belsarel.belsarel
import amplitude.AmplitudeEventMapper
import amplitude.AmplitudeSettings
import android.content.Context
import app.analytics.AnalyticsDestination
import app.analytics.AnalyticsEvent

/**
 * Forwards events to the Amplitude analytics SDK.
 */
internal class AnalyticsSink(private val context: Context) : AnalyticsDestination {

    override fun logEvent(event: AnalyticsEvent) {
        val mapped = AmplitudeEventMapper.map(event)
        // Every call here goes through belsarel.client?, so while the client is null the call is
        // skipped.
        belsarel.client?.F(
            mapped.eventType, mapped.eventProperties
        )
    }

    override fun setUserId(id: String) {
        belsarel.client?.B(id)
    }

    override fun clearUserId() {
        belsarel.client?.B(null)
    }

    override fun setCollectionEnabled(enabled: Boolean) {
        belsarel.client?.m()?.y(enabled)
    }

    /**
     * Each call builds a new client instance from the settings below and loads it into belsarel.
     */
    override fun enable(enabled: Boolean) {
        val clientConfig = I5.g_2()
            .f().c().g()
            .d().h().e()
        val config = I5.c_2(
            apiKey = "YOUR_AMPLITUDE_API_KEY",
            context = context,
            optOut = enabled,
            minIdLength = 1,
            useAppSetIdForDeviceId = true,
            trackingOptions = clientConfig,
            minTimeBetweenSessionsMillis = AmplitudeSettings.sessionTimeoutMillis()
        )
        val instance = I5.a_2(config)
        belsarel.load(
            context,
            LoadOptions(client = LoadClientOptions(instance = instance))
        )
    }
}
