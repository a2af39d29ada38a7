/*
 * Logs out by saving the given token, which may be null, through the repository and then asking
 * the refresher to refresh its WebSocket, in that order.
 */
package app.session

import app.model.UserToken
import app.session2.WebSocketRefresher
import app.user.UserTokenRepository

class UserSession(
    private val userTokenRepository: UserTokenRepository,
    private val juicyApolloClient: WebSocketRefresher
) {
    fun logOut(userToken: UserToken?) {
        userTokenRepository.saveToken(userToken)
        juicyApolloClient.refreshWebSocket()
    }
}
