package app.developer

import soldabex.development.DevelopmentSettingsStore

/**
 * What the car's settings list can do for a developer.
 */
class DeveloperActions(private val developmentSettingsStore: DevelopmentSettingsStore) {

    /** Opens the app's debug menu. */
    fun openDeveloperOptions() {
        developmentSettingsStore.setDebugMenuOpen(true)
    }
}
