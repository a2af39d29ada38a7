/*
 * Sends a credit-code redemption mutation on the IO dispatcher and turns the Apollo response into
 * a RedeemResult or null. Known error codes become specific failures; with no errors, a true
 * success flag in the returned data becomes Success.
 */
package app.credits

import app.api.firstTransformedNonNull
import app.graphql2.ErrorCode
import app.graphql3.RedeemCreditCodeMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.doNotStore
import kotlinx.coroutines.withContext
import result.awaitTransformed

class CreditCodeRedeemer(
    juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    private val client = juicyApolloClient

    /**
     * doNotStore(true) keeps this mutation's result out of the normalized cache. Null covers
     * unrecognised error codes, a false success flag and missing data.
     */
    suspend fun redeem(code: String): RedeemResult? =
        withContext(dispatcherProvider.io) {
            client.apolloClient
                .mutation(RedeemCreditCodeMutation(code))
                .doNotStore(true)
                .awaitTransformed(::toResult)
                .getOrNull()
        }

    private fun toResult(response: ApolloResponse<RedeemCreditCodeMutation.Data>): RedeemResult? {
        val errors = response.errors
        // The data is only looked at when the response carries no errors
        return if (errors != null) {
            // Codes other than the three below map to null, so an errors list with only unknown
            // codes yields null rather than a failure.
            errors.firstTransformedNonNull { errorCode ->
                when (errorCode) {
                    ErrorCode.CREDIT_CODE_EXPIRED -> RedeemResult.CodeExpired
                    ErrorCode.CREDIT_CODE_ALREADY_REDEEMED -> RedeemResult.CodeAlreadyRedeemed
                    ErrorCode.CREDIT_CODE_DOES_NOT_EXIST -> RedeemResult.CodeDoesNotExist
                    else -> null
                }
            }
        } else {
            response.data
                ?.redeemCreditCode
                ?.takeIf { it.success }
                ?.let { RedeemResult.Success }
        }
    }
}
