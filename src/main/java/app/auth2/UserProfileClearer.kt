/*
 * Clears the stored user profile by delegating to the profile repository.
 */
package app.auth2

import app.user.UserProfileRepository

class UserProfileClearer(private val userProfileRepository: UserProfileRepository) {
    fun clearUserProfile() {
        userProfileRepository.clearProfile()
    }
}
