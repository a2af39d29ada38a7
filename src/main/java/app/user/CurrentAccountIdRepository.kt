/*
 * Reads and sets the active account id in an in-memory ActiveAccountIdStore, and exposes that
 * store's flow.
 */
package app.user

import app.auth.ActiveAccountIdStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A repository for sharing current account ID
 */
class CurrentAccountIdRepository(
    private val inMemoryDataSource: ActiveAccountIdStore
) {

    fun getAccountId(): String? {
        return inMemoryDataSource.getActiveAccountId()
    }

    fun getAccountIdFlow(): Flow<String?> {
        // distinctUntilChanged drops consecutive equal ids, so setting the same id twice reaches
        // collectors once.
        return inMemoryDataSource.asFlow.distinctUntilChanged()
    }

    fun setAccountId(accountId: String?) {
        inMemoryDataSource.setActiveAccountId(accountId)
    }

}
