package app.settings2

/**
 * Keys of the app's own settings, named as their stores name them.
 */
object SettingKeys {
    data object MAP_STYLE : SettingKey2(name = "map-style")

    data object EXPERIMENTAL_FEATURES : SettingKey2(name = "experimental-features-seen")

    data object UNIT_SYSTEM : SettingKey2(name = "unit-system")

    data object FAVOURITES : SettingKey2(name = "favourites")
}
