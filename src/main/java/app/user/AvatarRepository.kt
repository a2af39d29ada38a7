package app.user

import app.auth2.AvatarType
import app.local.LocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class AvatarRepository(
    private val collectableAvatarsLocalDataSource: LocalDataSource
) {

    /**
     * Save the selected avatar.
     *
     * @param selectedAvatarId The id of the selected avatar.
     */
    fun saveSelectedAvatar(selectedAvatarId: String) {
        collectableAvatarsLocalDataSource.saveSelectedAvatarId(selectedAvatarId)
    }

    /**
     * Get the selected avatar.
     *
     * @return The selected avatar, or [AvatarType.NO_AVATAR] if the stored id matches none.
     */
    fun getSelectedAvatar(): AvatarType {
        // Returns NO_AVATAR rather than null when the stored id matches no avatar.
        return lookupAvatar(collectableAvatarsLocalDataSource.getSelectedAvatarId())
    }

    /**
     * Each emitted id, null included, goes through the same fallback as getSelectedAvatar, so the
     * stream never emits null.
     */
    fun getSelectedAvatarStream(): Flow<AvatarType> {
        return collectableAvatarsLocalDataSource.selectedAvatarIdFlow().distinctUntilChanged()
            .map {
                lookupAvatar(it)
            }
    }

    /**
     * fromId may return null for an unknown or null id. Callers see NO_AVATAR instead.
     */
    private fun lookupAvatar(id: String?) = AvatarType.fromId(id) ?: AvatarType.NO_AVATAR
}
