package app.settings2

// The flags that TelemetrySettings keeps: whether the location and storage permissions were asked
// for before (so a second refusal reads as blocked), and the debug-logging switch.
data object TelemetryEnabledSetting : SettingKey2(name = "telemetry-enabled")
data object LocationEnabledSetting : SettingKey2(name = "location-enabled")
data object DebugLoggingSetting : SettingKey2(name = "debug-logging")
