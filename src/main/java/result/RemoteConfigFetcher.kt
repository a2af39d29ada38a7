package result

import app.analytics2.AppContext
import app.charging3.CountryFeatureFlags
import app.config.buildgate.MinBuildNumberChecker
import co.touchlab.kermit.Logger
import kotlin.time.Duration.Companion.minutes
import maintenance.MaintenanceModeMonitor

/**
 * Base class for remote config fetchers.
 *
 * Provides:
 * - The default parameters of the other config consumers
 * - The fetch interval (10 minutes, 0 in tablet mode)
 * - Logging of fetch results
 */
abstract class RemoteConfigFetcher(private val appConfigFetcher: AppContext){

    companion object {
        /**
         * Kept in milliseconds: 10 minutes = 600,000 ms, returned as is by fetchInterval.
         */
        private val cacheDuration = 10.minutes.inWholeMilliseconds
    }

    /**
     * Collects the default parameters of the country feature flags, the maintenance mode
     * monitor and the min build number checker.
     */
    protected fun defaultParams(): Map<String, Any> = buildMap {
        // putAll overwrites on duplicate keys, so with equal keys the later maps win and
        // MinBuildNumberChecker's defaults take precedence.
        putAll(CountryFeatureFlags.featureCountries.mapValues { it.value.joinToString(",") })
        putAll(MaintenanceModeMonitor.defaults)
        putAll(MinBuildNumberChecker.defaults)
    }

    /**
     * Returns the fetch interval for the remote config.
     * Tablet mode: 0 (always fetch the latest config)
     * Other modes: 10 minutes
     */
    fun fetchInterval(): Long = if (appConfigFetcher.isTablet) 0L else cacheDuration

    protected fun logFetchFailure(message: String) {
        Logger.w { "Remote config fetch failed: $message" }
    }

    protected fun logFetchSuccess() {
        Logger.v { "remote config fetch successful" }
    }
}
