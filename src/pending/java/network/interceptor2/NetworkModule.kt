/*
 * Builds OfflineInterceptor instances with or without a network monitor, and provides the shared
 * offline error together with the type test that isOfflineError uses to recognise it.
 */
package network.interceptor2

import w6.q_2

fun createDefaultInterceptor(): Interceptor {
    return OfflineInterceptor(null)
}

fun createMonitoredInterceptor(networkMonitor: A6.d_2): Interceptor {
    return OfflineInterceptor(networkMonitor)
}

fun w6.b_2.isOfflineError(): Boolean {
    return isOfflineErrorInternal()
}

private fun w6.b_2.isOfflineErrorInternal(): Boolean {
    return this is w6.g_2
}

internal val offlineError = w6.g_2("The device is offline", q_2.w)
