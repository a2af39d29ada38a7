/*
 * Holds one nullable profile in a state flow; every write reaches asFlow collectors, which get the
 * latest value at once.
 */
package app.auth

import app.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The signed-in user's profile as last loaded, kept in memory for UserProfileRepository.
 */
class UserProfileLocalData {
    private val profile = MutableStateFlow<UserProfile?>(null)

    fun getProfile(): UserProfile? = profile.value

    fun setProfile(userProfile: UserProfile?) {
        profile.value = userProfile
    }

    /**
     * Atomic read-modify-write: the function may run again if another write lands first.
     */
    fun update(update: (UserProfile?) -> UserProfile?) = profile.update(update)

    fun asFlow(): Flow<UserProfile?> = profile.asStateFlow()
}
