/*
 * Holds three boolean settings created through the SettingFactory2: telemetry, location and debug
 * logging. Each getter reads the stored value again on every access and falls back to false when
 * the read yields null; only telemetry and location can be written here.
 */
package analytics.bridge

import app.settings2.DebugLoggingSetting
import app.settings2.LocationEnabledSetting
import app.settings2.SettingFactory2
import app.settings2.TelemetryEnabledSetting

class TelemetrySettings(settingFactory: SettingFactory2) {

    private val telemetryEnabled = settingFactory.create(TelemetryEnabledSetting, Boolean::class)

    private val locationEnabled = settingFactory.create(LocationEnabledSetting, Boolean::class)

    private val debugLogging = settingFactory.create(DebugLoggingSetting, Boolean::class)

    val isTelemetryEnabled: Boolean get() = telemetryEnabled.read() as Boolean? ?: false

    val isDebugLogging: Boolean get() = debugLogging.read() as Boolean? ?: false

    val isLocationEnabled: Boolean get() = locationEnabled.read() as Boolean? ?: false

    fun setTelemetryEnabled(enabled: Boolean) {
        telemetryEnabled.setValue(enabled)
    }

    fun setLocationEnabled(enabled: Boolean) {
        locationEnabled.setValue(enabled)
    }
}
