package app.user

import app.auth.AddressRepository
import app.model.SignUpAccountDetails

// performs the signUp remotely
class SignUpRepository(
    private val signUpRemoteDataSource: AddressRepository
) {

    /**
     * The codes are forwarded as empty strings when absent; the result of updateAddress is
     * returned as is.
     */
    suspend fun signUp(
        signUpAccountDetails: SignUpAccountDetails,
        verificationToken: String,
        affiliateCode: String?,
        marketingCode: String?
    ) = signUpRemoteDataSource.updateAddress(
        signUpAccountDetails,
        verificationToken,
        affiliateCode.orEmpty(),
        marketingCode.orEmpty()
    )
}
