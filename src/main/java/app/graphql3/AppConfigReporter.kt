/*
 * Configures the shared kermit Logger by installing the platform log writer, and raises its
 * minimum severity to Info unless the app context reports verbose logging enabled.
 */
package app.graphql3

import app.analytics2.AppContext
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.platformLogWriter

class AppConfigReporter constructor(
    private val appConfigFetcher: AppContext,
) {
    fun reportConfigStatus() {
        val log = Logger
        log.setLogWriters(platformLogWriter())
        // Without verbose logging, only Info and above is kept
        if (!appConfigFetcher.isVerboseLoggingEnabled()) {
            log.setMinSeverity(Severity.Info)
        }
    }
}
