/*
 * Builds SettingsStore wrappers over the application's SharedPreferences: two plain app-private
 * files and one encrypted file.
 */
package app.settings2

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.graphql3.ApplicationHolder
import app.settings.SharedPreferencesStore
import app.settings.SettingsStore

fun backupSettings(): SettingsStore {
	val sharedPreferences = ApplicationHolder.application
		.getSharedPreferences("soldabex-backup-store", Context.MODE_PRIVATE)
	return SharedPreferencesStore(sharedPreferences)
}

// Neither flag changes which store is created.
fun secureSettings(tablet: Boolean, isCloudBacked: Boolean): SettingsStore {
	val spec = MasterKeys.AES256_GCM_SPEC

	// getOrCreate reuses the AES-256-GCM master key held in the Android Keystore, or creates it on
	// first use.
	val masterKey = MasterKeys.getOrCreate(spec)

	// Key names use deterministic AES-256-SIV, so a given name always maps to the same stored
	// entry. Values use AES-256-GCM.
	val sharedPreferences =
		EncryptedSharedPreferences.create(
			"soldabex-secure-store",
			masterKey,
			ApplicationHolder.application,
			EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
			EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
		)

	val securePreferences = SharedPreferencesStore(sharedPreferences)

	return securePreferences
}

fun keyValueSettings(): SettingsStore {
	val sharedPreferences = ApplicationHolder.application
		.getSharedPreferences("electric-juice-key-value-store", Context.MODE_PRIVATE)
	return SharedPreferencesStore(sharedPreferences)
}
