/*
 * Fetches details for a profile from the remote repository. Only on success does it rewrite the
 * cached user profile's state flags, and it returns the fetch result unchanged in every case.
 */
package app.minevo.presentation

import app.auth.AssignResult
import app.model.UserProfile
import app.model.UserStateFlags
import app.auth2.UserProfileUpdater
import app.user.RemoteRepository

internal class MinevoProfileRefresher(
    private val myElectrocardsRepository: RemoteRepository,
    private val updateUserProfileCacheUseCase: UserProfileUpdater,
) {

    suspend fun refreshProfile(profileId: String): AssignResult {
        val result = myElectrocardsRepository.fetchDetails(profileId)
        if (result == AssignResult.Success) {
            updateUserProfileCacheUseCase.updateProfile(::withUpdatedFlag)
        }

        return result
    }

    /**
     * A null cached profile stays null. Otherwise only userStateFlags changes, rebuilt through
     * UserStateFlags' copy helper with fixed arguments.
     */
    private fun withUpdatedFlag(userProfile: UserProfile?): UserProfile? = userProfile?.copy(
        userStateFlags = UserStateFlags.`copy$default`(userProfile.userStateFlags, false, false, true, false, false, false, 59, null)
    )
}
