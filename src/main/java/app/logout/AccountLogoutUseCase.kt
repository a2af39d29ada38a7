/*
 * Logs an account out by closing the web socket, clearing the product repository's local data,
 * refreshing the socket, and only then storing the new account id, which may be null.
 */
package app.logout

import app.repository2.ProductRepository
import app.session2.WebSocketRefresher
import app.user.CurrentAccountIdRepository

class AccountLogoutUseCase(
	private val currentAccountIdRepository: CurrentAccountIdRepository,
	private val paymentsRepository: ProductRepository,
	private val juicyApolloClient: WebSocketRefresher
) {
	fun logout(newAccountId: String?) {
		juicyApolloClient.closeWebSocket()
		paymentsRepository.clearLocal()
		juicyApolloClient.refreshWebSocket()
		currentAccountIdRepository.setAccountId(newAccountId)
	}
}
