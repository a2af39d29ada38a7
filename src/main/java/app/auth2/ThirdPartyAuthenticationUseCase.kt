package app.auth2

import app.auth.CodeRedeemer
import app.charging3.AuthResponse
import app.user.ReferralCodeRepository
import app.user.SignUpVerificationTokenRepository

/**
 * Signs in with a third party's id token. A known user is signed in; an unknown one gets a
 * verification token, kept for the sign-up that follows ([AuthResult.SignUp]).
 */
class ThirdPartyAuthenticationUseCase(
    private val codeRedeemer: CodeRedeemer,
    private val referralCodeRepository: ReferralCodeRepository,
    private val signUpVerificationTokenRepository: SignUpVerificationTokenRepository,
    private val authenticateFromAuthTokenResultUseCase: AuthenticateFromAuthTokenResultUseCase,
) {
    suspend fun authenticate(idToken: String, authType: String): AuthResult {
        val response = codeRedeemer.redeem(
            campaignCode = referralCodeRepository.getCampaignCode().orEmpty(),
            idToken = idToken,
            providerName = authType,
            referralCode = referralCodeRepository.getUserReferredCode().orEmpty(),
        ) ?: return AuthResult.AuthorizationError
        if (response is AuthResponse.ErrorMessage) {
            signUpVerificationTokenRepository.saveVerificationToken(response.message)
            return AuthResult.SignUp
        }
        return authenticateFromAuthTokenResultUseCase(response)
    }
}
