package app.settings2

/**
 * Keys of the app's own settings, named as their stores name them.
 */
object SettingKeys {
    data object MAP_STYLE : SettingKey2(name = "map-style")

    /** The charge speeds the car's charger lists and map show (TagPreferences). */
    data object TAGS : SettingKey2(name = "car-charger-speeds")

    data object EXPERIMENTAL_FEATURES : SettingKey2(name = "experimental-features-seen")

    data object UNIT_SYSTEM : SettingKey2(name = "unit-system")

    data object FAVOURITES : SettingKey2(name = "favourites")
}
