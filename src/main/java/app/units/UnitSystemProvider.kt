/*
 * Reads the unit system from a stored string setting and falls back to a language-based default
 * when nothing valid is stored. setUnitSystem writes the enum's label, the same string that
 * fromLabel matches.
 */
package app.units

import app.analytics2.AppContext
import app.settings2.SettingFactory2
import app.settings2.SettingKeys
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope

class UnitSystemProvider(
    private val appConfigFetcher: AppContext,
    settingFactory: SettingFactory2,
    dispatcherProvider: DispatcherProvider,
) {

    private val scope = CoroutineScope(dispatcherProvider.io)

    private val unitSettingStore = settingFactory.create(SettingKeys.UNIT_SYSTEM, String::class)

    private fun detectDefaultSystem(): UnitSystem {
        val locale = appConfigFetcher.getLanguage2()
        // Only an exact match of "GB" or "US" gives IMPERIAL, so "gb" or an empty value gives
        // METRIC.
        return if (locale in listOf("GB", "US")) UnitSystem.IMPERIAL else UnitSystem.METRIC
    }

    fun getUnitSystem(): UnitSystem {
        val savedValue = unitSettingStore.read() as String?

        return savedValue?.let { UnitSystem.fromLabel(it) } ?: detectDefaultSystem()
    }

    fun setUnitSystem(value: UnitSystem) {
        unitSettingStore.setValue(value.string)
    }
}
