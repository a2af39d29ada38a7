package app.auth2

import app.model.UserProfile
import app.user.UserProfileRepository

/**
 * Changes the cached profile in place (flags a finished step), without fetching it again.
 */
class UserProfileUpdater(private val userProfileRepository: UserProfileRepository) {
    fun updateProfile(update: (UserProfile?) -> UserProfile?) = userProfileRepository.updateProfile(update)
}
