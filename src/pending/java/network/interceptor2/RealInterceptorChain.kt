/*
 * Walks the interceptor list: each proceed calls the interceptor at index with a chain for index +
 * 1, and check throws once the list is used up.
 */
package network.interceptor2

import kotlinx.coroutines.flow.Flow

class RealInterceptorChain(
    private val interceptors: List<Interceptor>,
    private val index: Int
) : InterceptorChain {

    override fun proceed(request: i6.d_2<*>): Flow<i6.e_2<*>> {
        check(index < interceptors.size)
        return interceptors[index].intercept(request, RealInterceptorChain(interceptors, index + 1))
    }
}
