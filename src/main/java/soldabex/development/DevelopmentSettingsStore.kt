/*
 * Keeps development settings as mutable state, starting from all defaults. Reads use the current
 * value, and setDebugMenuOpen stores a copy with only that field changed.
 */
package soldabex.development

import app.plunge.data.MutableStateHolder

class DevelopmentSettingsStore : MutableStateHolder<DevelopmentSettings>() {

    private val settings = DevelopmentSettings()

    override fun initialValue() = settings

    fun isFlagEnabled(flag: DevelopmentFlag): Boolean {
        return currentValue.activatedDevelopmentFlags.contains(flag)
    }

    fun isShortenedPollingEnabled(): Boolean {
        return currentValue.isShortenedPollingTimeEnabled
    }

    fun setDebugMenuOpen(value: Boolean) {
        setState(currentValue.copy(isDebugMenuOpen = value))
    }
}
