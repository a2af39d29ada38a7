/*
 * Sends account and authentication GraphQL mutations through the Apollo client held by the
 * WebSocketRefresher. Each one is marked doNotStore, so responses are kept out of the normalized
 * cache. The suspend calls run on the io dispatcher and collapse a failed Result into a fallback
 * value of false or AuthResponse.Unknown. The two observe methods instead return flows mapped into
 * Result and moved to io with flowOn. Responses from the login and quick-auth mutations pass
 * through mapper methods that check GraphQL errors before data.
 */
package app.charging3

import app.api.firstTransformedNonNull
import app.graphql2.ErrorCode
import app.graphql3.DeactivateAccountMutation
import app.graphql3.GenerateShortLivedAuthTokenMutation
import app.graphql3.LoginMutation
import app.graphql3.LogoutMutation
import app.graphql3.QuickAuthMutation
import app.graphql3.SendMagicLinkMutation
import app.model.UserToken
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.doNotStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import result.Result
import result.awaitTransformed
import result.transformFlow

class VehicleRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Gives true only when the deactivate-account mutation returns non-null data. A failed Result
     * gives false.
     */
    suspend fun isCustomerEligible(): Boolean = withContext(dispatcherProvider.io) {
        juicyApolloClient.apolloClient.mutation(DeactivateAccountMutation())
            .doNotStore(true)
            .awaitTransformed { it.data != null }
            .getOrElse { false }
    }

    /**
     * Emits the shortLivedToken from each response. If data or generateShortLivedAuthToken is
     * null, the !! throws inside the transform lambda.
     */
    fun observeMessage(): Flow<Result<String>> {
        return juicyApolloClient.apolloClient.mutation(GenerateShortLivedAuthTokenMutation())
            .doNotStore(true)
            .toFlow()
            .transformFlow { response ->
                response.data!!.generateShortLivedAuthToken!!.shortLivedToken
            }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * mapLoginResult turns the response into an AuthResponse, and a failed Result becomes
     * AuthResponse.Unknown.
     */
    suspend fun linkVehicle(email: String, password: String): AuthResponse {
        return withContext(dispatcherProvider.io) {
            juicyApolloClient.apolloClient.mutation(LoginMutation(email, password))
                .doNotStore(true)
                .awaitTransformed { mapLoginResult(it) }
                .getOrElse { AuthResponse.Unknown }
        }
    }

    /**
     * The result is discarded, so the caller gets no signal about whether the logout mutation
     * succeeded.
     */
    suspend fun removeVehicle(refreshToken: String) {
        withContext(dispatcherProvider.io) {
            juicyApolloClient.apolloClient.mutation(LogoutMutation(refreshToken))
                .doNotStore(true)
                .awaitTransformed { }
        }
    }

    /**
     * Unlike linkVehicle, this mapping also tells THIRD_PARTY_AUTH_INCORRECT_FLOW apart from other
     * errors.
     */
    suspend fun setChargeLimit(shortLivedToken: String, userId: Int): AuthResponse {
        return withContext(dispatcherProvider.io) {
            juicyApolloClient.apolloClient.mutation(QuickAuthMutation(shortLivedToken, userId))
                .doNotStore(true)
                .awaitTransformed { mapSignUpResult(it) }
                .getOrElse { AuthResponse.Unknown }
        }
    }

    fun observeEmailConsent(
        email: String,
        campaignCode: String?,
        referralCode: String?,
    ): Flow<Result<Boolean>> {
        // Optional.presentIfNotNull turns a null code into an absent argument rather than an
        // explicit null value.
        return juicyApolloClient.apolloClient.mutation(
            SendMagicLinkMutation(
                email = email,
                referralCode = Optional.presentIfNotNull(referralCode),
                campaignCode = Optional.presentIfNotNull(campaignCode)
            )
        )
            .doNotStore(true)
            .toFlow()
            .transformFlow { response -> response.data!!.sendMagicLink!!.success }
            .flowOn(dispatcherProvider.io)
    }

    private fun mapLoginResult(response: ApolloResponse<LoginMutation.Data>): AuthResponse {
        // When an errors list exists, the method returns from inside let and never reads data. It
        // returns whatever firstTransformedNonNull picks, or Unknown if that is null. For example,
        // an AUTHORIZATION_ERROR gives AuthorizationError. Only when there is no errors list does
        // a logIn payload become Success with its token and refresh token. Otherwise the result is
        // Unknown.
        response.errors?.let { errors ->
            return errors.firstTransformedNonNull { errorCode -> mapErrorCode(errorCode) }.let { it ?: AuthResponse.Unknown }
        } ?: response.data?.logIn?.run {
            return AuthResponse.Success(UserToken(token, refreshToken))
        } ?: return AuthResponse.Unknown
    }

    private fun mapSignUpResult(response: ApolloResponse<QuickAuthMutation.Data>): AuthResponse {
        // The let result is never null because of its own ?: Unknown, so the quickAuth branch runs
        // only when errors itself is null.
        return response.errors?.let { errors ->
            errors.firstTransformedNonNull { errorCode -> mapErrorCodeWithFlow(errorCode) }
                .let { it ?: AuthResponse.Unknown }
        } ?: response.data?.quickAuth?.run {
            return AuthResponse.Success(UserToken(token, refreshToken))
        } ?: return AuthResponse.Unknown
    }

    private fun mapErrorCode(errorCode: ErrorCode): AuthResponse {
        // Every code other than AUTHORIZATION_ERROR becomes Unknown, so this mapper never returns
        // null.
        return when (errorCode) {
            ErrorCode.AUTHORIZATION_ERROR -> AuthResponse.AuthorizationError
            else -> AuthResponse.Unknown
        }
    }

    private fun mapErrorCodeWithFlow(errorCode: ErrorCode): AuthResponse {
        return when (errorCode) {
            ErrorCode.AUTHORIZATION_ERROR -> AuthResponse.AuthorizationError
            ErrorCode.THIRD_PARTY_AUTH_INCORRECT_FLOW -> AuthResponse.ThirdPartyAuthIncorrectFlow
            else -> AuthResponse.Unknown
        }
    }
}
