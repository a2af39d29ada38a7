/*
 * Shares one upstream flow among holders: acquire counts a holder and creates the upstream only
 * when none is cached, and release calls onInactive and clears it once the count drops to zero.
 */
package app.charging2

import kotlinx.coroutines.flow.Flow

abstract class RefCountedFlow<T> {
    private var refCount: Int = 0
    private var upstreamFlow: Flow<T>? = null

    protected abstract fun createUpstreamFlow(): Flow<T>

    protected abstract fun onInactive()

    // Tears down the shared upstream once the last holder has released it
    fun release() {
        if (refCount <= 0) return
        refCount--
        if (refCount <= 0) {
            onInactive()
            upstreamFlow = null
            refCount = 0
        }
    }

    fun acquire(): Flow<T> {
        refCount++
        return upstreamFlow ?: createUpstreamFlow().also { upstreamFlow = it }
    }
}
