package app.auth2

import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository

/**
 * After a login that asks for an account choice, the token is held in memory only: choosing an account makes it the active
 * one and stores that token, which signs the user in.
 */
class UpgradeToFullAuthenticationUseCase(
    private val userTokenRepository: UserTokenRepository,
    private val currentAccountIdRepository: CurrentAccountIdRepository,
) {
    fun upgradeToFullAuthentication(accountId: String?) {
        currentAccountIdRepository.setAccountId(accountId)
        userTokenRepository.resetToken()
    }
}
