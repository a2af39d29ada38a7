/*
 * Reports whether a user token is currently held; invoke lets the instance be called like a
 * function.
 */
package app.auth2

import app.user.UserTokenRepository

class UserSessionChecker(
    private val userTokenRepository: UserTokenRepository,
) {

    fun hasUserToken(): Boolean = userTokenRepository.currentValue != null

    operator fun invoke(): Boolean = hasUserToken()
}
