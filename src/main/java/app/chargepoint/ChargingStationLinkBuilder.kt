/*
 * Builds a form URL for a charging location from the cached user profile's email and account ID
 * plus the platform from the app context. It returns null when no profile is cached, and in that
 * case it never reads the platform.
 */
package app.chargepoint

import app.analytics2.AppContext
import app.user.UserProfileRepository
import navigation.TypeformUrlBuilder

class ChargingStationLinkBuilder(
    private val userProfileRepository: UserProfileRepository,
    private val appConfigFetcher: AppContext,
) {
    fun buildUrl(locationID: String): String? {
        return userProfileRepository.getCachedProfile()?.let {userDetails ->
            val platform = appConfigFetcher.getPlatform().toString()
            val email = userDetails.email
            val accountId = userDetails.accountId
            TypeformUrlBuilder.PlatformFormUrl(
                platform = platform,
                accountNumber = accountId,
                email = email,
                locationId = locationID
            ).buildUrl()
        }
    }
}
