/*
 * Sends the sign-up mutation on the IO dispatcher, keeping the response out of the normalized
 * cache. It turns the response into an AuthResult through UpdateResultMapper, and gives null in
 * place of a failed result.
 */
package app.auth

import app.model.SignUpAccountDetails
import app.graphql3.SignUpMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import kotlinx.coroutines.withContext
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.doNotStore
import result.awaitTransformed

class AddressRepository internal constructor(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * A missing residence country is sent as an empty country code. Referral and campaign codes
     * are always sent as present values, even when empty.
     */
    suspend fun updateAddress(
        details: SignUpAccountDetails,
        verificationToken: String,
        campaignCode: String,
        referralCode: String
    ): AuthResult? {
        return withContext(dispatcherProvider.io) {
            juicyApolloClient.apolloClient
                .mutation(
                    SignUpMutation(
                        countryCode = details.residenceCountry?.alpha3Code ?: "",
                        firstName = details.firstName,
                        lastName = details.lastName,
                        verificationToken = verificationToken,
                        referralCode = Optional.Present(referralCode),
                        campaignCode = Optional.Present(campaignCode)
                    )
                )
                .doNotStore(true)
                .awaitTransformed { response -> UpdateResultMapper.mapResponse(response) }
                .getOrNull()
        }
    }
}
