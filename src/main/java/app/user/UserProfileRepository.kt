/*
 * Loads the user profile from the API and caches it in memory, where it can be read, observed,
 * cleared or transformed.
 */
package app.user

import app.auth.UserProfileLocalData
import app.charging3.AccountRepository
import app.model.UserProfile

class UserProfileRepository(
    private val userInfoApiService: AccountRepository,
    private val userProfileInMemoryDataSource: UserProfileLocalData
) {

    /**
     * With fetch false, a cached profile is returned if present. Otherwise the method recurses
     * with true, which loads from the API and caches the result, even a null one.
     */
    suspend fun fetchProfile(fetch: Boolean): UserProfile? {
        return if (fetch) {
            userInfoApiService.loadUser().also {
                userProfileInMemoryDataSource.setProfile(it)
            }
        } else {
            getCachedProfile() ?: fetchProfile(true)
        }
    }

    fun getCachedProfile(): UserProfile? = userProfileInMemoryDataSource.getProfile()
    fun clearProfile() = userProfileInMemoryDataSource.setProfile(null)
    fun getProfileFlow() = userProfileInMemoryDataSource.asFlow()
    /**
     * The transform receives the current cached profile, which may be null.
     */
    fun updateProfile(update: (UserProfile?) -> UserProfile?) =
        userProfileInMemoryDataSource.update(update)
}
