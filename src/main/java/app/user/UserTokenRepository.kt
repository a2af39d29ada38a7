/*
 * Tracks the user token in two places: a disk source mirrored into observable state, and a
 * separate in-memory source. The state starts from the disk token read once at construction.
 */
package app.user

import app.auth.UserTokenDataSource
import app.auth.UserTokenInMemoryDataSource
import app.model.UserToken
import app.plunge.data.MutableStateHolder

class UserTokenRepository(
    private val userTokenDiskDataSource: UserTokenDataSource,
    private val userTokenInMemoryDataSource: UserTokenInMemoryDataSource
) : MutableStateHolder<UserToken?>() {

    private val token = userTokenDiskDataSource.getUserToken()

    override fun initialValue() = token

    /**
     * The observable state takes priority. The in-memory token is used only when the state is
     * null.
     */
    fun getToken(): UserToken? = currentValue ?: userTokenInMemoryDataSource.getToken()

    fun getInMemoryToken() = userTokenInMemoryDataSource.getToken()
    fun clearInMemoryToken() = userTokenInMemoryDataSource.setToken(null)
    fun saveInMemoryToken(userToken: UserToken?) = userTokenInMemoryDataSource.setToken(userToken)

    /**
     * The token is written to disk before the state is set, so observers see a token that is
     * already persisted.
     */
    fun saveToken(userToken: UserToken?) {
        userTokenDiskDataSource.setUserToken(userToken)
        // update the flow with the set user token
        setState(userToken)
    }

    /**
     * Empties the in-memory source first, then writes null to both disk and state.
     */
    fun clearToken() {
        userTokenInMemoryDataSource.clear()
        saveToken(null)
    }

    fun resetToken() {
        // Moves the in-memory token into disk and state before clearing it. Clearing first would
        // save null instead.
        saveToken(userTokenInMemoryDataSource.getToken())
        userTokenInMemoryDataSource.clear()
    }
}
