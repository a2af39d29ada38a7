package app.auth2

import app.charging3.AuthResponse
import app.model.UserToken
import app.user.CurrentAccountIdRepository
import app.user.UserAccountsRepository
import app.user.UserTokenRepository

/**
 * Turns the backend's answer to a sign-in into the sign-in's outcome. The tokens are held in memory
 * while the user's accounts are loaded with them: with one account they are stored and the account
 * becomes the active one; with several, the user chooses (UpgradeToFullAuthenticationUseCase then
 * stores them); with none, they are dropped.
 */
class AuthenticateFromAuthTokenResultUseCase(
    private val userTokenRepository: UserTokenRepository,
    private val currentAccountIdRepository: CurrentAccountIdRepository,
    private val userAccountsRepository: UserAccountsRepository,
) {
    suspend operator fun invoke(authResponse: AuthResponse): AuthResult = authenticate(authResponse, false)

    suspend fun authenticate(authResponse: AuthResponse, networkOnly: Boolean): AuthResult =
        when (authResponse) {
            is AuthResponse.Success -> authenticate(authResponse.userToken, networkOnly)
            AuthResponse.ThirdPartyAuthIncorrectFlow -> AuthResult.ThirdPartyAuthError
            else -> AuthResult.AuthorizationError
        }

    private suspend fun authenticate(userToken: UserToken, networkOnly: Boolean): AuthResult {
        userTokenRepository.saveInMemoryToken(userToken)
        val accounts = if (networkOnly) userAccountsRepository.fetchAllAccounts() else userAccountsRepository.fetchAccounts()
        return when {
            accounts.isNullOrEmpty() -> {
                userTokenRepository.clearInMemoryToken()
                AuthResult.NoUserAccounts
            }
            accounts.size == 1 -> {
                userTokenRepository.clearInMemoryToken()
                userTokenRepository.saveToken(userToken)
                currentAccountIdRepository.setAccountId(accounts.single().id)
                AuthResult.Success
            }
            else -> AuthResult.AccountSelectionRequired(accounts, accounts.first())
        }
    }
}
