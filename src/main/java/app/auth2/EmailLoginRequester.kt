package app.auth2

import app.charging3.VehicleRepository
import app.user.ReferralCodeRepository

internal class EmailLoginRequester(
    private val authenticatorApiService: VehicleRepository,
    private val authDeferredCodeRegistrationRepository: ReferralCodeRepository,
) {
    /**
     * Campaign and referral codes are read fresh on each call and sent with the email.
     */
    fun requestLoginCode(email: String) =
        authenticatorApiService.observeEmailConsent(
            email,
            authDeferredCodeRegistrationRepository.getCampaignCode(),
            authDeferredCodeRegistrationRepository.getUserReferredCode()
        )
}
