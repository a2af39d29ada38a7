package app.auth

import app.plunge.data.MutableStateHolder
import kotlinx.coroutines.flow.Flow

/**
 * Holds the error of a failed quick-auth (magic-link) login until the login screen has shown it.
 */
class QuickAuthLoginErrorRepository : MutableStateHolder<Throwable?>() {

    override fun initialValue(): Throwable? = null

    fun reportError(error: Throwable) {
        setState(error)
    }

    fun errors(): Flow<Throwable?> = asFlow

    fun clear() {
        setState(null)
    }
}
