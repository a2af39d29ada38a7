/*
 * Logs the user out by resetting local user state across many stores in one fixed order. The order
 * runs through the stored country, analytics and messaging sessions, address and debt state,
 * account switching, recent items, profile, active account, login email, charging sessions and
 * payment data, and ends with the user token. No step's result is checked. An exception thrown by
 * one step skips every step after it.
 */
package app.presentation.format

import app.analytics.AnalyticsDispatcher
import app.analytics.IntercomTracker
import app.analytics2.SessionManager
import app.auth2.UserProfileClearer
import app.charging.ChargingSessionRepository
import app.evterel.repository.EvteRelSyncRepository
import app.logout.AccountLogoutUseCase
import app.repository2.ProductRepository
import app.user.AddressFormState
import app.user.DebtStatusRepository
import app.user.LoginEmailRepository
import app.user.UserTokenRepository
import accountswitcher.AccountSwitcher
import settingsstore.StoredStringSetting
import settingsstore.setValue

class LogoutUseCase(
    private val userTokenRepository: UserTokenRepository,
    private val addressRepository: AddressFormState,
    private val debtStatusRepository: DebtStatusRepository,
    private val analyticsService: AnalyticsDispatcher,
    private val userCountryKeyValueService: StoredStringSetting,
    private val invalidateUserProfileUseCase: UserProfileClearer,
    private val setActiveAccountIdUseCase: AccountLogoutUseCase,
    private val iacAccountSwitcherRepository: AccountSwitcher,
    private val loginEmailRepository: LoginEmailRepository,
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val paymentsRepository: ProductRepository,
    private val intercomTracker: IntercomTracker,
    private val pushNotificationProvider: SessionManager,
    private val recentlyViewedRepository: EvteRelSyncRepository,
) {
    fun logout() {
        userCountryKeyValueService.setValue(null)
        // Analytics is flushed before any user data is cleared.
        analyticsService.flush()
        intercomTracker.logout()
        pushNotificationProvider.logout()
        addressRepository.reset()
        debtStatusRepository.clear()
        iacAccountSwitcherRepository.setEnabled(false)
        recentlyViewedRepository.clearLocal()
        invalidateUserProfileUseCase.clearUserProfile()
        setActiveAccountIdUseCase.logout(id = null)
        loginEmailRepository.clearLoginEmail()
        // Charging sessions are overwritten with an empty list rather than removed through a
        // separate call.
        activeChargingSessionsRepository.saveSessions(emptyList())
        paymentsRepository.clearLocal()
        // The token is cleared last, after every other store has been reset.
        userTokenRepository.clearToken()
    }
}
