package app.ixvovo

import charging.ChargingSession
import charging.ChargingSessionChargePoint
import charging.ChargingSessionLocation
import charging.ChargingSessionOperator
import charging.ChargingSessionSocket
import charging.ChargingSessionStatus
import app.charging.ChargingSessionType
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
import app.logging.Logger
import app.money.Money.MajorUnitMoney
import pricing.PriceComponentMapper
import app.result.transformFlow
import app.session.mapping.toChargingSessionType
import app.session.mapping.toSessionStatus
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import g6.a
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import o6.e
import o6.g
import o6.j_2

/**
 * Wraps charging session GraphQL queries and mutations. Each returned Flow does its upstream work
 * on the IO dispatcher through flowOn.
 */
class IxvoVoRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val priceComponentsMapper: PriceComponentMapper,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun getSessionHistory(): Flow<List<ChargingSession>> {
        val activeChargingSessionsQuery = ActiveChargingSessionsQuery()
        return juicyApolloClient.apolloClient
            .s(activeChargingSessionsQuery)
            .g(
                j_2.NetworkOnly,
            ).e(true)
            .h()
            .transformFlow(
                onData = {
                    val data = it.c!!
                    toChargeSessions(data = data)
                },
            ).flowOn(dispatcherProvider.io)
    }

    fun getSessionDetails(
        pk: Int,
        sessionType: ChargingSessionType,
    ): Flow<ChargingSession> {
        val chargingSessionQuery =
            ChargingSessionQuery(
                pk = pk,
                chargingSessionType = sessionType.toAuthMethod(),
            )
        return juicyApolloClient.apolloClient
            .s(chargingSessionQuery)
            .g(
                j_2.NetworkOnly,
            ).e(true)
            .h()
            .onEach {
                // Logs every emission before mapping, including responses whose data is null.
                Logger.log(name = chargingSessionQuery.name) { "Response data: ${it.c}" }
            }.transformFlow(
                onData = {
                    val data = it.c!!
                    toIxvoVoDetails(data = data)
                },
            ).flowOn(dispatcherProvider.io)
    }

    fun startSession(
        pk: Int,
        sessionType: ChargingSessionType,
    ): Flow<Boolean> {
        val mutation =
            ForceStopSessionMutation(
                pk = pk,
                chargingSessionType = sessionType.toAuthMethod(),
            )
        return juicyApolloClient.apolloClient
            .r(mutation)
            .e(true)
            .h()
            .onEach {
                Logger.log(name = mutation.name) { "Response data: ${it.c}" }
            }.transformFlow(
                onData = {
                    val data = it.c!!
                    isStartSucceeded(data = data)
                },
            ).flowOn(dispatcherProvider.io)
    }

    fun stopSession(pk: Int): Flow<Boolean> {
        val mutation =
            UnlockConnectorMutation(
                pk = pk,
            )
        return juicyApolloClient.apolloClient
            .r(mutation)
            .e(true)
            .h()
            .onEach {
                Logger.log(name = mutation.name) { "Response data: ${it.c}" }
            }.transformFlow(
                onData = {
                    val data = it.c!!
                    isStopSucceeded(data = data)
                },
            ).flowOn(dispatcherProvider.io)
    }

    /**
     * The when covers every ChargingSessionType, so a new type will not compile until it is mapped
     * here.
     */
    private fun ChargingSessionType.toAuthMethod() =
        when (this) {
            ChargingSessionType.RFID -> ChargingSessionTypeChoice.RFID
            ChargingSessionType.IN_APP_CHARGING -> ChargingSessionTypeChoice.IN_APP_CHARGING
            ChargingSessionType.PLUG_AND_CHARGE -> ChargingSessionTypeChoice.PLUG_AND_CHARGE
            ChargingSessionType.UNKNOWN__ -> ChargingSessionTypeChoice.UNKNOWN__
        }

    private fun Speeds.toChargeSpeed() = ChargerSpeed.from(speeds = this)

    private fun toIxvoVo(data: SessionFragment): ChargingSession {
        val location = data.evse.location
        // Asserted non-null: a session whose location has no operator throws when mapped.
        val operator = location.operator!!
        return ChargingSession(
            pk = data.pk ?: 0,
            sessionType = data.sessionType.toChargingSessionType(),
            chargingSessionStatus = toSessionStatusFor(session = data),
            startTime = data.createdAt,
            lastUpdatedAt = data.updatedAt,
            consumptionInkWh = data.kwh,
            estimatedSpend = data.estimatedCost?.a()?.toDouble(),
            actualSpend =
                data.approxSpend?.let {
                    if (it.amount != null) {
                        MajorUnitMoney(
                            amountInMajorUnits = data.approxSpend.amount,
                            currency = data.approxSpend.currency,
                        )
                    } else {
                        null
                    }
                },
            durationInSeconds = data.duration,
            socket =
                ChargingSessionSocket(
                    data.connector?.kilowatts ?: 0,
                    data.connector?.speed?.toChargeSpeed() ?: ChargerSpeed.SLOW,
                    priceComponentsMapper.map(
                        data.connector
                            ?.priceComponents
                            ?.mapNotNull { it?.priceFragment } ?: emptyList(),
                    ),
                ),
            chargePoint = ChargingSessionChargePoint(data.evse.evseId, data.evse.pk),
            location = ChargingSessionLocation(location.pk, location.name, location.address + ", " + location.city),
            operator =
                ChargingSessionOperator(
                    operator.name,
                    operator.slug,
                    operator.logo,
                    operator.phoneNumber,
                    operator.website,
                    IacConfigOptions(operator.iacConfig?.enabled ?: false, operator.iacConfig?.value),
                ),
        )
    }

    /**
     * The in-app session status wins when present. basicStatus is used only for other sessions, or
     * when the in-app status is missing.
     */
    private fun toSessionStatusFor(session: SessionFragment): ChargingSessionStatus =
        session.onRenneLioSessionType?.inAppSession?.status?.toSessionStatus()
            ?: when (session.basicStatus) {
                BasicSessionStatus.ACTIVE -> ChargingSessionStatus.SESSION_ONGOING
                BasicSessionStatus.COMPLETED -> ChargingSessionStatus.SESSION_COMPLETED
                BasicSessionStatus.INVALID -> ChargingSessionStatus.INVALID
                BasicSessionStatus.PENDING -> ChargingSessionStatus.SESSION_STARTING
                BasicSessionStatus.UNKNOWN__ -> ChargingSessionStatus.UNKNOWN
            }

    private fun toIxvoVoDetails(data: ChargingSessionQuery.Data): ChargingSession =
        toIxvoVo(data = data.combinedChargingSession!!.sessionFragment)

    private fun toChargeSessions(data: ActiveChargingSessionsQuery.Data): List<ChargingSession> {
        val edges = data.combinedActiveChargingSessions!!.edges
        // Null edges and nodes without a sessionFragment are skipped, so the list can be shorter
        // than edges.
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
     * Asserts that the mutation payload is non-null. A missing payload throws instead of returning
     * false.
     */
    private fun isStartSucceeded(data: ForceStopSessionMutation.Data) = data.forceStopSession!!.success

    /**
     * Asserts both the payload and its success flag are non-null.
     */
    private fun isStopSucceeded(data: UnlockConnectorMutation.Data) = data.unlockConnector!!.success!!
}
