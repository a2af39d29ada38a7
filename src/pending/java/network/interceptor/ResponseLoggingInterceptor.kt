package network.interceptor

import app.analytics2.AppContext
import app.app.logging.Logger
import app.app.network.ApolloRequest
import app.app.network.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import network.interceptor2.Chain
import network.interceptor2.Interceptor

class ResponseLoggingInterceptor(private val appConfigFetcher: AppContext): Interceptor  {
    override fun intercept(request: ApolloRequest<*>, chain: Chain): Flow<ApolloResponse<*>> {
        val logger = Logger.create(request.executionContext.name)
        // Each response passes through unchanged; logging is a side effect per emission.
        return chain.proceed(request).onEach { response ->
            if (appConfigFetcher.isLoggedIn()) {
                // Response data is logged only while logged in.
                logger.v {
                    "Response data: ${response.data}"
                }
            }
            // Errors are logged at warning level whatever the login state.
            response.errors?.let { errors ->
                logger.w { "Response errors: $errors" }
            }
        }
    }
}
