package app.auth2

import app.charging3.AuthResponse
import app.user.CurrentAccountIdRepository
import app.user.UserAccountsRepository
import app.user.UserTokenRepository

/**
 * Turns the backend's answer to a sign-in into the session: the tokens are held in memory while
 * the user's accounts are fetched; one account (or a full authentication) stores them and makes
 * that account the active one, several ask for a choice ([UpgradeToFullAuthenticationUseCase]
 * stores them once it is made).
 */
class AuthenticateFromAuthTokenResultUseCase(
    private val userTokenRepository: UserTokenRepository,
    private val userAccountsRepository: UserAccountsRepository,
    private val currentAccountIdRepository: CurrentAccountIdRepository,
) {
    suspend operator fun invoke(authResponse: AuthResponse): AuthResult = authenticate(authResponse)

    suspend fun authenticate(authResponse: AuthResponse, fullAuthentication: Boolean = false): AuthResult =
        when (authResponse) {
            is AuthResponse.Success -> {
                userTokenRepository.saveInMemoryToken(authResponse.userToken)
                val accounts = userAccountsRepository.fetchAllAccounts().orEmpty()
                when {
                    accounts.size > 1 && !fullAuthentication ->
                        AuthResult.AccountSelectionRequired(accounts, accounts.first())
                    accounts.isEmpty() && !fullAuthentication -> {
                        userTokenRepository.clearInMemoryToken()
                        AuthResult.NoUserAccounts
                    }
                    else -> {
                        userTokenRepository.resetToken()
                        currentAccountIdRepository.setAccountId(accounts.firstOrNull()?.id)
                        AuthResult.Success
                    }
                }
            }
            AuthResponse.ThirdPartyAuthIncorrectFlow -> AuthResult.ThirdPartyAuthError
            else -> AuthResult.AuthorizationError
        }
}
