package app.settings2

/**
 *
 * Metadata about a Setting, including the name of values it will be persisted to, and certain
 * metadata about if it is sensitive enough to be encrypted, needs to be cloud backed up, etc.
 *
 */
sealed class SettingKey2(
	val name: String,
	private val sensitive: Boolean = false,
	private val cloudBacked: Boolean = false,
	private val deviceOnly: Boolean = false
) {
	/**
	 * If both flags are set, SettingFactory uses only sensitive to choose the store.
	 */
	val isSensitive: Boolean get() = sensitive
	val isDeviceOnly: Boolean get() = deviceOnly
	val isCloudBacked: Boolean get() = cloudBacked

	/**
	 * Same name as LegacyInstallationId, but kept in the secure store rather than the backup
	 * store.
	 */
	data object InstallationId : SettingKey2(name = "installation-id", sensitive = true, cloudBacked = true)
	data object LegacyInstallationId : SettingKey2(name = "installation-id", deviceOnly = true)

}

data object AccessTokenKey : SettingKey2(name = "access-token", sensitive = true)
data object RefreshTokenKey : SettingKey2(name = "refresh-token", sensitive = true)
data object LegacyAccessTokenKey : SettingKey2(name = "token", deviceOnly = true)
data object LegacyRefreshTokenKey : SettingKey2(name = "refreshToken", deviceOnly = true)
data object ActiveAccountIdKey : SettingKey2(name = "active-account-id", sensitive = true)

