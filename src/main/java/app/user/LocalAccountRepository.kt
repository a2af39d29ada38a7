/*
 * Holds a LocalDataSource but declares no members that use it.
 */
package app.user

import app.local.LocalDataSource

class LocalAccountRepository(
    private val localDataSource: LocalDataSource
)
