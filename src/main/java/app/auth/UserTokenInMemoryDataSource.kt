package app.auth

import app.model.UserToken

/**
 * A token held for this process only, not stored.
 */
class UserTokenInMemoryDataSource {
    private var token: UserToken? = null

    fun getToken(): UserToken? = token

    fun setToken(userToken: UserToken?) {
        token = userToken
    }

    fun clear() {
        token = null
    }
}
