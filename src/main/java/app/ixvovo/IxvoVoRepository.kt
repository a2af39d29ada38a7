/*
 * Loads charging sessions and sends session mutations through the GraphQL client held by the
 * WebSocketRefresher, and turns each response into app models. Each public method builds one
 * operation and marks it doNotStore. Queries also use a network-only fetch policy. The response is
 * mapped inside transformFlow, and the work runs on the IO dispatcher. Query results pass every
 * SessionFragment through toIxvoVo, which fills defaults for missing connector and operator-config
 * fields and picks a status with toSessionStatusFor. Mutation results shrink to their success
 * flag. Responses are logged for the details query and both mutations, but not for the session
 * list.
 */
package app.ixvovo

import charging.ChargingSession
import charging.ChargingSessionChargePoint
import charging.ChargingSessionLocation
import charging.ChargingSessionOperator
import charging.ChargingSessionSocket
import charging.ChargingSessionStatus
import charging.ChargingSessionType
import app.charging.graphql.SessionFragment
import app.charging6.ChargerSpeed
import app.charging6.IacConfigOptions
import app.graphql2.BasicSessionStatus
import app.graphql2.ChargingSessionTypeChoice
import app.graphql2.Speeds
import app.graphql3.ActiveChargingSessionsQuery
import app.graphql3.ChargingSessionQuery
import app.graphql3.ForceStopSessionMutation
import app.graphql3.UnlockConnectorMutation
import co.touchlab.kermit.Logger
import app.money.Money.MajorUnit
import pricing.PriceComponentMapper
import result.transformFlow
import app.session.mapping.toAuthMethod as toChargingSessionType
import app.session.mapping.toSessionStatus
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.money.Money
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import com.apollographql.apollo.cache.normalized.doNotStore as e
import com.apollographql.apollo.cache.normalized.fetchPolicy as g
import com.apollographql.apollo.cache.normalized.FetchPolicy as j_2
import result.Result

class IxvoVoRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val priceComponentsMapper: PriceComponentMapper,
    private val dispatcherProvider: DispatcherProvider,
) {
    /**
     * Emits what ActiveChargingSessionsQuery returns as a list of sessions. A response with null
     * data makes the !! throw inside the transform.
     */
    fun getSessionHistory(): Flow<Result<List<ChargingSession>>> {
        val activeChargingSessionsQuery = ActiveChargingSessionsQuery()
        return juicyApolloClient.apolloClient
            .query(activeChargingSessionsQuery)
            .g(
                j_2.NetworkOnly,
            ).e(true)
            .toFlow()
            .transformFlow(
                transform = {
                    val data = it.data!!
                    toChargeSessions(data = data)
                },
            ).flowOn(dispatcherProvider.io)
    }

    /**
     * The session is identified by pk together with its type, which is converted by toAuthMethod
     * before the query is built.
     */
    fun getSessionDetails(
        pk: Int,
        sessionType: ChargingSessionType,
    ): Flow<Result<ChargingSession>> {
        val chargingSessionQuery =
            ChargingSessionQuery(
                session = pk,
                sessionType = sessionType.toAuthMethod(),
            )
        return juicyApolloClient.apolloClient
            .query(chargingSessionQuery)
            .g(
                j_2.NetworkOnly,
            ).e(true)
            .toFlow()
            .onEach {
                // Logs the raw data under the operation name before mapping, so the payload shows
                // in the log even when a later !! fails.
                Logger.d(chargingSessionQuery.name()) { "Response data: ${it.data}" }
            }.transformFlow(
                transform = {
                    val data = it.data!!
                    toIxvoVoDetails(data = data)
                },
            ).flowOn(dispatcherProvider.io)
    }

    /**
     * Sends ForceStopSessionMutation for the session and emits the success field that
     * isStartSucceeded reads from its payload.
     */
    fun startSession(
        pk: Int,
        sessionType: ChargingSessionType,
    ): Flow<Result<Boolean>> {
        val mutation =
            ForceStopSessionMutation(
                session = pk,
                sessionType = sessionType.toAuthMethod(),
            )
        return juicyApolloClient.apolloClient
            .mutation(mutation)
            .e(true)
            .toFlow()
            .onEach {
                Logger.d(mutation.name()) { "Response data: ${it.data}" }
            }.transformFlow(
                transform = {
                    val data = it.data!!
                    isStartSucceeded(data = data)
                },
            ).flowOn(dispatcherProvider.io)
    }

    /**
     * Sends UnlockConnectorMutation with only the session pk; no session type is passed.
     */
    fun stopSession(pk: Int): Flow<Result<Boolean>> {
        val mutation =
            UnlockConnectorMutation(
                session = pk,
            )
        return juicyApolloClient.apolloClient
            .mutation(mutation)
            .e(true)
            .toFlow()
            .onEach {
                Logger.d(mutation.name()) { "Response data: ${it.data}" }
            }.transformFlow(
                transform = {
                    val data = it.data!!
                    isStopSucceeded(data = data)
                },
            ).flowOn(dispatcherProvider.io)
    }

    /**
     * This when has no else branch, so a new ChargingSessionType value needs a branch here before
     * this compiles.
     */
    private fun ChargingSessionType.toAuthMethod() =
        when (this) {
            ChargingSessionType.RFID -> ChargingSessionTypeChoice.RFID
            ChargingSessionType.IN_APP_CHARGING -> ChargingSessionTypeChoice.IN_APP_CHARGING
            ChargingSessionType.PLUG_AND_CHARGE -> ChargingSessionTypeChoice.PLUG_AND_CHARGE
            ChargingSessionType.UNKNOWN__ -> ChargingSessionTypeChoice.UNKNOWN__
        }

    private fun Speeds.toChargeSpeed() = ChargerSpeed.fromSpeed(speed = this)

    /**
     * Needs a non-null operator on the location, or the !! throws. Other gaps get defaults: a
     * missing pk becomes 0, and a missing connector gives 0 kW, SLOW speed and no price
     * components. A missing plug-in-second flag becomes false while the timeout stays null. The
     * location text joins address and city, so "1 Main St" and "Leeds" give "1 Main St, Leeds".
     */
    private fun toIxvoVo(data: SessionFragment): ChargingSession {
        val location = data.evse.location
        val operator = location.operator!!
        return ChargingSession(
            pk = data.pk ?: 0,
            type = data.sessionType.toChargingSessionType(),
            status = toSessionStatusFor(session = data),
            startTime = data.createdAt,
            lastUpdated = data.updatedAt,
            consumptionInkWh = data.kwh?.toDouble(),
            soc = data.soc,
            estimatedSpend =
                data.approxSpend?.let {
                        // The amount is turned into a Double in major units, with the currency as
                        // its ISO code. A null approxSpend leaves estimatedSpend null.
                        MajorUnit(
                            amount = it.amount.toDouble(),
                            isoCode = it.currency,
                        )
                },
            duration = data.duration,
            socket =
                ChargingSessionSocket(
                    data.connector?.kilowatts ?: 0,
                    data.connector?.speed?.toChargeSpeed() ?: ChargerSpeed.SLOW,
                    priceComponentsMapper.mapPriceComponents(
                        data.connector
                            ?.priceComponents
                            ?.mapNotNull { it?.priceFragment } ?: emptyList(),
                    ),
                ),
            chargePoint = ChargingSessionChargePoint(data.evse.physicalReference, data.evse.pk),
            location = ChargingSessionLocation(location.pk, location.chargingLocationPk, location.address + ", " + location.city),
            operator =
                ChargingSessionOperator(
                    operator.name,
                    operator.logoDark,
                    operator.supportPhoneNumber,
                    operator.supportEmail,
                    operator.supportWebsite,
                    IacConfigOptions(operator.iacConfigOptions?.isPlugInSecond ?: false, operator.iacConfigOptions?.timeoutSeconds),
                ),
        )
    }

    /**
     * Uses the detailed status from onRenneLioSessionType first. Only when some link in that chain
     * is null does it fall back to basicStatus, where for example PENDING maps to
     * SESSION_STARTING.
     */
    private fun toSessionStatusFor(session: SessionFragment): ChargingSessionStatus =
        session.onRenneLioSessionType?.status?.status?.toSessionStatus()
            ?: when (session.basicStatus) {
                BasicSessionStatus.ACTIVE -> ChargingSessionStatus.SESSION_ONGOING
                BasicSessionStatus.COMPLETED -> ChargingSessionStatus.SESSION_COMPLETED
                BasicSessionStatus.INVALID -> ChargingSessionStatus.INVALID
                BasicSessionStatus.PENDING -> ChargingSessionStatus.SESSION_STARTING
                BasicSessionStatus.UNKNOWN__ -> ChargingSessionStatus.UNKNOWN
            }

    /**
     * Throws if combinedChargingSession is null.
     */
    private fun toIxvoVoDetails(data: ChargingSessionQuery.Data): ChargingSession =
        toIxvoVo(data = data.combinedChargingSession!!.sessionFragment)

    /**
     * Needs combinedActiveChargingSessions to be non-null. Null edges, and edges without a node or
     * fragment, are dropped, so three edges with one null node give two sessions.
     */
    private fun toChargeSessions(data: ActiveChargingSessionsQuery.Data): List<ChargingSession> {
        val edges = data.combinedActiveChargingSessions!!.edges
        // This check only returns early; mapping an empty list would give an empty list as well.
        return if (edges.isEmpty()) {
            emptyList()
        } else {
            edges
                .filterNotNull()
                .mapNotNull { it.node?.sessionFragment }
                .map {
                    toIxvoVo(data = it)
                }
        }
    }

    /**
     * Reads success from the forceStopSession payload, which must be present.
     */
    private fun isStartSucceeded(data: ForceStopSessionMutation.Data) = data.forceStopSession!!.success

    /**
     * Both the unlockConnector payload and its success flag must be non-null, or a !! throws.
     */
    private fun isStopSucceeded(data: UnlockConnectorMutation.Data) = data.unlockConnector!!.success!!
}
