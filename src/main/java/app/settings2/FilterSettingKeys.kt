/*
 * Declares the stored keys of the charger map's filter settings as singleton SettingKey2 objects,
 * each name prefixed with filter-.
 */
package app.settings2

/**
 * The keys of the charger map's stored filters (FilterSettings).
 */
data object EnabledSettingKey : SettingKey2(name = "filter-enabled")
/**
 * Persisted values are found by these names, so renaming one leaves values saved under the old
 * name unread.
 */
data object NamesSettingKey : SettingKey2(name = "filter-names")
data object SocketTypesSettingKey : SettingKey2(name = "filter-socket-types")
data object MinPortSettingKey : SettingKey2(name = "filter-min-port")
data object MaxPortSettingKey : SettingKey2(name = "filter-max-port")
data object AccessTypesSettingKey : SettingKey2(name = "filter-access-types")
data object LimitSettingKey : SettingKey2(name = "filter-limit")
