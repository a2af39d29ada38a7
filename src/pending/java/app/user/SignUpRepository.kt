package app.user

import app.auth.AddressRepository
import app.model.SignUpAccountDetails

// performs the signUp remotely
class SignUpRepository(
    private val signUpRemoteDataSource: AddressRepository
) {

    /**
     * Every argument, nulls included, is forwarded to updateAddress unchanged, and its result is
     * returned as is.
     */
    suspend fun signUp(
        signUpAccountDetails: SignUpAccountDetails?,
        marketingEmailOptIn: String?,
        smsOptIn: String?,
        gdprConsent: String?
    ) = signUpRemoteDataSource.updateAddress(
        signUpAccountDetails,
        marketingEmailOptIn,
        smsOptIn,
        gdprConsent
    )
}
