/*
 * Apollo interceptor that logs the responses of each operation without changing them, using the
 * operation's name as the log tag.
 */
package network.interceptor

import app.analytics2.AppContext
import co.touchlab.kermit.Logger
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class ResponseLoggingInterceptor(private val appConfigFetcher: AppContext): ApolloInterceptor  {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        val logger = Logger.withTag(request.operation.name())
        // onEach hands every response on unchanged, so logging only observes the flow.
        return chain.proceed(request).onEach { response ->
            if (appConfigFetcher.isLoggedIn) {
                logger.v {
                    "Response data: ${response.data}"
                }
            }
            // Errors are logged as warnings whatever the login state; a null list skips this, but
            // an empty list is still logged.
            response.errors?.let { errors ->
                logger.w { "Response errors: $errors" }
            }
        }
    }
}
