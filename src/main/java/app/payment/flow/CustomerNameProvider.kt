/*
 * Builds contact info from the cached user profile only, without fetching, and returns null when
 * nothing is cached.
 */
package app.payment.flow

import app.user.UserProfileRepository
import payment2.UserPersonalInfo

class CustomerNameProvider(
    private val userProfileRepository: UserProfileRepository,
) {
    fun getCustomerName(): UserPersonalInfo? {
        return userProfileRepository.getCachedProfile()?.let {
            // The full name joins first and last name with one space.
            UserPersonalInfo(
                email = it.email,
                fullName = "${it.firstName} ${it.lastName}"
            )
        }
    }
}
