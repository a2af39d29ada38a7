package user.country

import app.charging3.AccountRepository
import app.charging3.PasswordResult

/**
 * Sets the signed-in user's password (after sign-up, or from settings): the server's
 * PASSWORD_INVALID error gives [PasswordResult.PasswordInvalid], any other failure
 * [PasswordResult.Failure].
 */
class UserProfileLoader(
    private val accountRepository: AccountRepository,
) {
    suspend fun loadUserProfile(password: String): PasswordResult = accountRepository.validatePassword(password)
}
