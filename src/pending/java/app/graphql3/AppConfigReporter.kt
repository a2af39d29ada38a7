package app.graphql3

import app.analytics2.AppContext

class AppConfigReporter constructor(
    private val appConfigFetcher: AppContext,
) {
    fun reportConfigStatus() {
        val log = X4.j_2.c
        // Runs before the level check, so it happens whether or not verbose logging is on.
        log.f(Y4.a_2())
        // Without verbose logging, only Info and above is kept
        if (!appConfigFetcher.isVerboseLoggingEnabled()) {
            log.l(X4.p_2.Info)
        }
    }
}
