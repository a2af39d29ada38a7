package app.auth2

import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository

/**
 * After a login that asks for an account choice, the token is held in memory only: choosing an account stores that token
 * and makes the account the active one, which signs the user in.
 */
class UpgradeToFullAuthenticationUseCase(
    private val userTokenRepository: UserTokenRepository,
    private val currentAccountIdRepository: CurrentAccountIdRepository,
) {
    fun upgradeToFullAuthentication(accountId: String?) {
        userTokenRepository.resetToken()
        // Set last, as AccountLogoutUseCase does: the new account id is what the account state reloads on.
        currentAccountIdRepository.setAccountId(accountId)
    }
}
