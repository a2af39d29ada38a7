/*
 * Enrols the user in the campaign named by the stored code: when a code exists, the mutation runs
 * on an IO coroutine scope and the method returns at once.
 */
package app.auth2

import app.graphql3.AddUserToAffiliateCampaignMutation
import app.session2.WebSocketRefresher
import app.user.ReferralCodeRepository
import app.util.DispatcherProvider
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Adds the signed-in user to the affiliate campaign whose code an app link stored; the code is
 * cleared once the backend accepts it.
 */
class AffiliateCampaignEnroller(
    private val referralCodeRepository: ReferralCodeRepository,
    private val juicyApolloClient: WebSocketRefresher,
    dispatcherProvider: DispatcherProvider,
) {
    private val scope = CoroutineScope(dispatcherProvider.io)

    fun enrollInAffiliateCampaign() {
        val campaignCode = referralCodeRepository.getCampaignCode()
        // A null or empty code means nothing to enrol, so no request is sent.
        if (campaignCode.isNullOrEmpty()) return

        scope.launch {
            val response = juicyApolloClient.apolloClient.mutation(AddUserToAffiliateCampaignMutation(campaignCode)).execute()
            // Only an explicit success clears the code; any other outcome keeps it for a later
            // retry.
            if (response.data?.addUserToAffiliateCampaign?.success == true) {
                referralCodeRepository.clearCampaignCode()
            } else {
                Logger.w { "Affiliate campaign enrolment failed: ${response.errors ?: response.exception}" }
            }
        }
    }
}
