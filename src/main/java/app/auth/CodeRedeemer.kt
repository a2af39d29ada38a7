/*
 * Runs a third-party authentication mutation on the IO dispatcher and returns the AuthResponse
 * that ErrorMapper builds from the reply. The result is null when the call fails or ErrorMapper
 * finds nothing to map.
 */
package app.auth

import app.session2.WebSocketRefresher
import app.charging3.AuthResponse
import app.graphql3.ThirdPartyAuthenticationMutation
import app.util.DispatcherProvider
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.withContext
import result.awaitTransformed

class CodeRedeemer(
        private val juicyApolloClient: WebSocketRefresher,
        private val dispatcherProvider: DispatcherProvider,
) {

    suspend fun redeem(
            campaignCode: String,
            idToken: String,
            providerName: String,
            referralCode: String,
    ): AuthResponse? = withContext(dispatcherProvider.io) {
            // Both codes are wrapped in Optional.Present, so they are always sent rather than left
            // absent.
            val mutation = ThirdPartyAuthenticationMutation(
                campaignCode = Optional.Present(campaignCode),
                idToken = idToken,
                providerName = providerName,
                referralCode = Optional.Present(referralCode),
            )

            // getOrNull turns a failed call into null instead of throwing.
            juicyApolloClient
                .apolloClient
                .mutation(mutation)
                .awaitTransformed { ErrorMapper.toResult(it) }
                .getOrNull()
    }

}
