/*
 * Fetches the current user's profile only when a session and a selected account both exist, then
 * spreads its fields to local settings, analytics, Intercom and the session manager.
 * fetchUserProfile is the entry point, and saveUserProfile runs only for a non-null profile it
 * gets back.
 */
package app.auth2

import co.touchlab.kermit.Logger
import app.analytics.AnalyticsDispatcher
import app.analytics.IntercomTracker
import app.analytics2.SessionManager
import app.model.UserProfile
import app.user.AvatarRepository
import app.user.DebtStatusRepository
import app.user.UserProfileRepository
import settingsstore.StoredStringSetting

class UserProfileLoader(
    private val isAuthenticatedUseCase: UserSessionChecker,
    private val getCurrentAccountInfoUseCase: CurrentAccountInfoProvider,
    private val userProfileRepository: UserProfileRepository,
    private val analyticsService: AnalyticsDispatcher,
    private val userCountryKeyValueService: StoredStringSetting,
    private val debtStatusRepository: DebtStatusRepository,
    private val selectedAvatarsRepository: AvatarRepository,
    private val intercomTracker: IntercomTracker,
    private val pushNotificationProvider: SessionManager,
) {
    /**
     * Writes country code and debt status, then the avatar if asked, then identifies the user to
     * analytics, Intercom and the session manager, all keyed by accountId.
     */
    private fun saveUserProfile(userProfile: UserProfile, setSelectedAvatar: Boolean) {
        userCountryKeyValueService.value = userProfile.countryCode
        debtStatusRepository.setDebtStatus(userProfile.debtStatus)
        // A profile without customised options or an avatar leaves the saved avatar as it was.
        if (setSelectedAvatar) {
            userProfile.customisedOptions?.avatar?.let {
                selectedAvatarsRepository.saveSelectedAvatar(it.id)
            }
        }
        analyticsService.setUserId(userProfile.accountId)

        userProfile.run {
            intercomTracker.loginUser(
                accountId,
                email,
                firstName,
                countryCode,
                intercomIdentityCode
            )
        }
        pushNotificationProvider.login(userProfile.accountId)
    }
    /**
     * Returns null without calling the repository when the user is not authenticated or no account
     * is selected; the flag is also passed on to fetchProfile.
     */
    suspend fun fetchUserProfile(setSelectedAvatar: Boolean = false): UserProfile? {
        return if (isAuthenticatedUseCase()) {
            if (getCurrentAccountInfoUseCase.getCurrentAccountInfo().currentAccount != null) {
                val userProfile =
                    userProfileRepository.fetchProfile(setSelectedAvatar)
                // A null profile from the repository is returned as is, with nothing saved.
                userProfile?.run {
                    saveUserProfile(this, setSelectedAvatar)
                }
                userProfile
            } else {
                Logger.w { "Cannot get user profile where the selected account doesn't exist or no account is selected" }
                null
            }
        } else {
            Logger.w { "Cannot get user profile where user is not authenticated" }
            null
        }
    }
}
