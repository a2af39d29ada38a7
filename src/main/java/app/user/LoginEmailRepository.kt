/*
 * Exposes only a clear operation on the in-memory login email store.
 */
package app.user

import app.auth.LoginEmailInMemoryDataSource

class LoginEmailRepository(
    private val inMemoryDataSource: LoginEmailInMemoryDataSource
) {

    fun clearLoginEmail() {
        inMemoryDataSource.clear()
    }
}
