/*
 * Ends the chain by sending each request to a transport chosen by the type of request.h(): Y_2 and
 * P_2 go to networkTransport and Z_2 goes to subscriptionNetworkTransport. Any other type throws
 * IllegalStateException.
 */
package network.interceptor2

import i6.P_2
import i6.Y_2
import i6.Z_2
import kotlinx.coroutines.flow.Flow

class RoutingInterceptor(
    private val networkTransport: A6.l_2,
    private val subscriptionNetworkTransport: A6.l_2
) : Interceptor {
    override fun intercept(
        request: i6.d_2<*>,
        chain: InterceptorChain
    ): Flow<i6.e_2<*>> {
        return when (request.h()) {
            is Y_2 -> networkTransport.a(request)
            is P_2 -> networkTransport.a(request)
            is Z_2 -> subscriptionNetworkTransport.a(request)
            else -> error("")
        }
    }
}
