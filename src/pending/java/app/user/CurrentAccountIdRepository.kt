package app.user

import app.auth.ActiveAccountIdStore
import kotlinx.coroutines.flow.Flow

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
        return jq.i_2.r(inMemoryDataSource.asFlow())
    }

    /**
     * Null is accepted. getAccountId and getAccountIdFlow both read this same store.
     */
    fun setAccountId(accountId: String?) {
        inMemoryDataSource.setActiveAccountId(accountId)
    }

}
