/*
 * Fetches the current user's accounts remotely. The two calls differ only in the flag passed to
 * fetchCurrentUser.
 */
package app.user

import app.auth.CurrentUserRepository

class UserAccountsRepository(
    private val userAccountsRemoteDataSource: CurrentUserRepository
) {

    suspend fun fetchAccounts() = userAccountsRemoteDataSource.fetchCurrentUser(false)

    suspend fun fetchAllAccounts() = userAccountsRemoteDataSource.fetchCurrentUser(true)

}
