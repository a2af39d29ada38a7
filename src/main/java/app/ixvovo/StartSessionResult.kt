package app.ixvovo

import app.api.filterKnownErrors
import app.graphql2.ErrorCode
import app.graphql3.StartChargingSessionMutation
import app.session.mapping.toAuthMethod
import charging.BasicChargingSession
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException

/** What asking the server to start a charging session gives. */
sealed interface StartSessionResult {
    data class Success(val session: BasicChargingSession) : StartSessionResult

    data object OverSessionLimit : StartSessionResult

    data object TooFarAway : StartSessionResult

    data object NoIacToken : StartSessionResult

    data object Offline : StartSessionResult

    data class Failed(val reason: String) : StartSessionResult

    companion object {
        /**
         * The started session, else the result its error code names: over the session limit, too far from the
         * charger, no in-app charging token; a network failure is Offline and anything else Failed.
         */
        fun fromResponse(response: ApolloResponse<StartChargingSessionMutation.Data>): StartSessionResult {
            response.data?.startChargingSession?.session?.let {
                return Success(BasicChargingSession(it.pk, it.sessionType.toAuthMethod()))
            }
            if (response.exception is ApolloNetworkException) return Offline
            val codes = response.errors.orEmpty().filterKnownErrors()
            return when {
                ErrorCode.IN_APP_CHARGING_OVER_SESSION_LIMIT in codes -> OverSessionLimit
                ErrorCode.IN_APP_CHARGING_DISTANCE_EXCEEDED in codes -> TooFarAway
                ErrorCode.IN_APP_CHARGING_TOKEN_DOES_NOT_EXIST in codes -> NoIacToken
                else -> Failed(response.errors?.firstOrNull()?.message ?: response.exception?.message ?: "No session")
            }
        }
    }
}
