package app.paymentmethods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The code that the Kraken callback link brings, kept in memory until the registration is completed with it.
 */
class CodeLocalDataSource {
    private val code = MutableStateFlow<String?>(null)

    fun save(code: String) {
        this.code.value = code
    }

    fun observeCode(): Flow<String> = code.filterNotNull()

    fun clear() {
        code.value = null
    }
}
