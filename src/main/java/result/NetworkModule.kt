/*
 * Builds the app's GraphQL networking: it picks the endpoint set from the tablet flag, builds a
 * WebSocket transport for subscriptions and an Apollo client that sends subscriptions over that
 * transport. createNetworkMonitor and createWebSocketTransport have to run before createApiClient,
 * because it takes their results as arguments. The same endpoints, context and repositories should
 * go to both builders, so that HTTP requests and WebSocket connections reach the same server with
 * the same identity.
 */
package result

import app.analytics2.AppContext
import app.config.ApiEndpoints
import app.presentation.format.ErrorCodeMapper
import app.session2.NetworkMonitorFactory
import app.session2.TokenRefresher
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.normalizedCache
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo.interceptor.RetryOnErrorInterceptor
import com.apollographql.apollo.network.NetworkMonitor
import com.apollographql.apollo.network.ws.SubscriptionWsProtocol
import com.apollographql.apollo.network.ws.WebSocketNetworkTransport
import network.interceptor.AccountIdHeaderInterceptor
import network.interceptor.ResponseLoggingInterceptor
import network.interceptor.TokenRefreshInterceptor

/**
 * Network infrastructure module for API client configuration.
 *
 * Provides:
 * - Environment selection
 * - Apollo client creation with interceptors
 * - Network monitor
 * - WebSocket transport for subscriptions
 */


class NetworkModule {

    /**
     * The returned endpoints supply the HTTP server URL, the WebSocket URL and the Api-Key value
     * used by both builders below.
     */
    fun selectEnvironment(
        appConfigFetcher: AppContext
    ): ApiEndpoints = if (appConfigFetcher.isTablet) {
        // Tablet mode uses the staging environment
        ApiEndpoints.StagingEndpoints()
    } else {
        // Any context whose isTablet is false gets production endpoints.
        ApiEndpoints.ProductionEndpoints()
    }


    /**
     * Header values are read from the context once, when the client is built, so a later change to
     * platform, appId or language2 is not reflected in the HTTP headers. Interceptors are added in
     * this order: token refresh, account ID header, then response logging.
     */
    fun createApiClient(
        environment: ApiEndpoints,
        appConfigFetcher: AppContext,
        userTokenRepository: UserTokenRepository,
        currentAccountIdRepository: CurrentAccountIdRepository,
        mapErrorCodesToExceptionUseCase: ErrorCodeMapper,
        webSocketNetworkTransport: WebSocketNetworkTransport,
        tokenRefreshService: TokenRefresher,
        networkMonitor: NetworkMonitor
    ): ApolloClient {
        val normalizedCache = SqlNormalizedCacheFactory()

        // 10 * 1024 * 1024 = 10,485,760 bytes, a 10 MiB cap on the in-memory layer.
        val memoryCache = MemoryCacheFactory(maxSizeBytes = 10 * 1024 * 1024)

        // In-memory cache backed by the SQL cache
        val cacheFactory = memoryCache.chain(normalizedCache)

        // The retryOnError lambda returns false for queries and mutations, so only subscriptions
        // are retried, and the network monitor passed to RetryOnErrorInterceptor governs those
        // retries.
        return ApolloClient.Builder()
            .serverUrl(environment.serverUrl)
            .subscriptionNetworkTransport(webSocketNetworkTransport)
            // Retry only subscriptions on error
            .retryOnError { request ->
                request.operation is Subscription<*>
            }
            .normalizedCache(cacheFactory)
            // Retry depends on network availability
            .retryOnErrorInterceptor(RetryOnErrorInterceptor(networkMonitor))
            .addHttpHeader("Api-Key", environment.apiKey)
            .addHttpHeader("Content-Type", "application/json")
            .addHttpHeader("source", appConfigFetcher.platform.name.lowercase())
            .addHttpHeader("X-App-Version", appConfigFetcher.appId)
            .addHttpHeader("Accept-Language", appConfigFetcher.language2)
            // Authentication interceptor with token refresh
            .addInterceptor(
                TokenRefreshInterceptor(
                    tokenRepository = userTokenRepository,
                    accountIdRepository = currentAccountIdRepository,
                    errorMapper = mapErrorCodesToExceptionUseCase,
                    refreshToken = { tokenRefreshService.refreshIfNeeded() }
                )
            )
            // Account ID header interceptor
            .addInterceptor(
                AccountIdHeaderInterceptor(
                    accountIdRepository = currentAccountIdRepository
                )
            )
            // Response logging interceptor
            .addInterceptor(ResponseLoggingInterceptor(appConfigFetcher))
            .build()
    }

    /**
     * Pass the same monitor instance to createApiClient.
     */
    fun createNetworkMonitor(): NetworkMonitor = NetworkMonitorFactory.create()

    /**
     * The returned transport is meant to be passed into createApiClient as its subscription
     * transport.
     */
    fun createWebSocketTransport(
        environment: ApiEndpoints,
        appConfigFetcher: AppContext,
        userTokenRepository: UserTokenRepository,
        currentAccountIdRepository: CurrentAccountIdRepository
    ): WebSocketNetworkTransport {
        // Token and account ID are read by the lambda below each time a connection opens, so a
        // token refresh or account switch reaches the next connection.
        return WebSocketNetworkTransport.Builder()
            .serverUrl(environment.baseUrlWebsockets)
            .protocol(
                SubscriptionWsProtocol.Factory(connectionPayload = {
                    buildMap {
                        // These entries repeat the client's static HTTP headers, but here they
                        // travel in the connection payload and are rebuilt on every connection.
                        put("Api-Key", environment.apiKey)
                        put("Content-Type", "application/json")
                        put("source", appConfigFetcher.platform.name.lowercase())
                        put("X-App-Version", appConfigFetcher.appId)
                        put("Accept-Language", appConfigFetcher.language2)
                        // When getToken returns null, the Authorization entry is left out and the
                        // connection opens unauthenticated; otherwise the value takes the form
                        // "JWT <token>".
                        userTokenRepository.getToken()?.let { put("Authorization", "JWT ${it.token}") }
                        // X-Account-Id is included only when an account is selected, so a
                        // connection opened before account selection carries none.
                        currentAccountIdRepository.getAccountId()?.let { put("X-Account-Id", it) }
                    }
                })
            )
            .build()
    }

}
