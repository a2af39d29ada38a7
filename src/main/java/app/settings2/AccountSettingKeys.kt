package app.settings2

/**
 * The key of the avatar the user picked, as app.local.LocalDataSource keeps it.
 */
data object SelectedAvatarIdKey : SettingKey2(name = "selected-avatar-id")
