/*
 * Adds offline handling to a request's response flow, driven by two request flags read through e()
 * and j(), each treated as false when null. If neither flag is set, the request passes straight
 * through. With retry on, a response whose error is an offline error restarts the flow after a
 * wait.
 */
package network.interceptor2

import A6.b
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

internal class OfflineInterceptor(private val networkMonitor: A6.d_2?) : Interceptor {
    override fun intercept(
        request: i6.d_2<*>,
        chain: InterceptorChain
    ): Flow<i6.e_2<*>> {
        val failFast = request.e() ?: false
        val retry = request.j() ?: false

        if (!failFast && !retry) {
            return chain.proceed(request)
        }

        var retryAttempts = 0
        // The downstream flow is built only once, and each retry collects it again.
        val downstream = chain.proceed(request)
        return flow {
            // Answer with an offline error right away when the monitor reports no network
            if (failFast && networkMonitor?.C()?.value == false) {
                emit(i6.e_2.a_2(request.h(), request.i()).e(offlineError).b())
            } else {
                emitAll(downstream)
            }
        }
            .onEach { response ->
                if (retry && response.e?.isOfflineError() == true) {
                    throw RetryException
                }
                // A response that gets through resets the counter, so the back-off starts over
                // after a success.
                retryAttempts = 0
            }
            .retryWhen { cause, _ ->
                if (cause is RetryException) {
                    retryAttempts++
                    if (networkMonitor != null) {
                        networkMonitor.b()
                    } else {
                        // Without a monitor, the wait doubles on each attempt: 2 s after the
                        // first, 4 s after the second, 8 s after the third.
                        val delayMs = 2.0.pow(retryAttempts).seconds
                        delay(delayMs)
                    }
                    // Returning true re-runs the flow block, so the fail-fast check and the
                    // downstream collection repeat; any other exception returns false and
                    // propagates.
                    true
                } else {
                    false
                }
            }
    }

}
