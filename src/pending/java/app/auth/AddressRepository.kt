package app.auth

import app.model.SignUpAccountDetails
import app.graphql3.SignUpMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import gq.withContext
import i6.Optional
import o6.e
import result.awaitTransformed

class AddressRepository internal constructor(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Runs the sign-up mutation on the io dispatcher. A failed call or an unmapped response
     * returns null.
     */
    suspend fun updateAddress(
        details: SignUpAccountDetails,
        verificationToken: String,
        campaignCode: String,
        referralCode: String
    ): AuthResult? {
        return withContext(dispatcherProvider.io) {
            // A missing residence country is sent as an empty string. The referral and campaign
            // codes are always sent as present, even when they are empty.
            juicyApolloClient.getApolloClient()
                .mutation(
                    SignUpMutation(
                        countryOfResidence = details.residenceCountry?.alpha3Code ?: "",
                        firstName = details.firstName,
                        lastName = details.lastName,
                        token = verificationToken,
                        referralCode = Optional.Present(referralCode),
                        marketingCode = Optional.Present(campaignCode)
                    )
                )
                .e(true)
                .awaitTransformed { response -> UpdateResultMapper.mapResponse(response) }
                .getOrNull()
        }
    }
}
