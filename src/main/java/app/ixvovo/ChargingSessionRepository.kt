/*
 * Runs charging-session GraphQL operations through the Apollo client held by the WebSocket
 * refresher. A start mutation runs once on the IO dispatcher. A stop mutation is exposed as a flow
 * of success results. A subscription streams session events mapped to ChargingSessionUpdate.
 * Neither mutation is stored in the normalized cache. No state is kept between calls, and each
 * method builds its own operation.
 */
package app.ixvovo

import charging.ChargingSessionUpdate
import app.graphql3.RenneLioEventsSubscription
import app.graphql3.RenneLioEventsSubscription.IacEvent
import app.graphql3.StartChargingSessionMutation
import app.graphql3.StopChargingSessionMutation
import app.money.Money
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.version.toCoordinatesInput
import app.graphql3.StopChargingSessionMutation.Data as StopChargingSessionData
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.withContext
import navigation.LatLng
import com.apollographql.apollo.cache.normalized.doNotStore as e
import result.transformFlow
import co.touchlab.kermit.Logger
import result.Result

class ChargingSessionRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun fetchSessions(
        latLng: LatLng?,
        evse: Int
    ) = withContext(dispatcherProvider.io) {
        // Coordinates are sent only when a location is given; a null latLng leaves the field
        // absent rather than explicitly null.
        val mutation = StartChargingSessionMutation(
            coordinates = Optional.presentIfNotNull(latLng?.toCoordinatesInput()),
            evse = evse
        )

        // The response of this single execute is kept out of the normalized cache.
        val response = juicyApolloClient.apolloClient.mutation(mutation).e(true)
            .execute()
        return@withContext StartSessionResult.fromResponse(response)
    }

    /**
     * A missing data payload, a null stopChargingSession or a null flag each yield false. For
     * example, an error response with no data counts as not successful.
     */
    private fun isActive(response: ApolloResponse<StopChargingSessionData>): Boolean {
        return response.data?.stopChargingSession?.success ?: false
    }

    fun observeSessions(sessionId: Int): Flow<Result<Boolean>> {
        val mutation = StopChargingSessionMutation(sessionId)
        // retry(1) re-collects the mutation once if the flow throws, so one transport failure is
        // retried before the error reaches the caller; each response's success flag then becomes
        // the Result element.
        return juicyApolloClient.apolloClient.mutation(mutation)
            .e(true)
            .toFlow()
            .retry(1)
            .onEach { Logger.d(mutation.name()) { "Response data: ${it.data}" } }
            .transformFlow { isActive(it) }
            .flowOn(dispatcherProvider.io)
    }

    private fun IacEvent.toSession(): ChargingSessionUpdate {
        return ChargingSessionUpdate(
            status = status,
            kwh = kwh?.toDouble(),
            duration = duration,
            lastUpdated = updatedAt,
            soc = soc,
            approxSpend = approxSpend?.let { Money.MajorUnit(it.amount.toDouble(), it.currency) }
        )
    }

    /**
     * Responses carrying errors are logged but not dropped, so they still emit whenever they also
     * carry an event. Responses with no iacEvent are skipped by mapNotNull and produce nothing.
     */
    fun observeIacEvents(pk: Int): Flow<ChargingSessionUpdate> {
        val subscription = RenneLioEventsSubscription(pk)

        return juicyApolloClient.apolloClient.subscription(subscription).toFlow()
            .onEach {
                if (it.hasErrors()) {
                    Logger.e(subscription.name()) { "Response errors: ${it.errors}" }
                }
            }
            .mapNotNull { it.data?.iacEvent }
            .onEach { Logger.d(subscription.name()) { "iacEvent: $it" } }
            .map { it.toSession() }
    }
}
