package app.local

import app.settings2.SelectedAvatarIdKey
import app.settings2.SettingFactory2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The account's values kept on the device: the id of the selected collectable avatar.
 */
class LocalDataSource(settingFactory: SettingFactory2) {
    private val selectedAvatarIdSetting = settingFactory.create(SelectedAvatarIdKey, String::class)

    fun saveSelectedAvatarId(selectedAvatarId: String) {
        selectedAvatarIdSetting.setValue(selectedAvatarId)
    }

    fun getSelectedAvatarId(): String? = selectedAvatarIdSetting.read() as String?

    fun selectedAvatarIdFlow(): Flow<String?> = selectedAvatarIdSetting.flow().map { it as String? }
}
