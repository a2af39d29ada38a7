/*
 * Fetches live details for one charging location through a GraphQL query and maps the generated
 * response types into the app's ChargingLocationLiveData model. fetchLocation builds the query and
 * always goes to the network, neither reading nor writing the normalized cache. It feeds each
 * response through mapResponse, which hands the data to mapDetails. mapDetails uses mapItems for
 * the charge points and mapIssueWithCategory for the location's issue summary, while mapItems uses
 * mapIssue for each charge point. All upstream work runs on the IO dispatcher.
 */
package app.location.remote

import app.charging.graphql.ReportSummaryEvseFragment
import app.charging.graphql.ReportSummaryLocationFragment
import app.evterel.toAvailability
import app.charging6.ChargePointLiveData
import app.charging6.ChargePointStatus
import app.charging6.ChargingLocationLiveData
import app.charging6.CommunityIssueReport
import app.graphql3.ChargingLocationLiveDataQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import app.version.toCoordinatesInput
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import navigation.LatLng
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import reportissue.ReportCategory
import result.Result
import result.transformFlow
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class LocationDetailsRemoteDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * The user's position is optional: a null latLng leaves userCoordinates absent from the
     * request. Each response the flow emits is mapped on the IO dispatcher.
     */
    fun fetchLocation(id: String, latLng: LatLng?): Flow<Result<ChargingLocationLiveData>> =
        juicyApolloClient.apolloClient.query(
            query = ChargingLocationLiveDataQuery(
                locationId = id,
                userCoordinates = Optional.presentIfNotNull(latLng?.toCoordinatesInput()),
            ),
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .doNotStore(true)
            .toFlow()
            .transformFlow { response -> mapResponse(response) }
            .flowOn(dispatcherProvider.io)

    private fun mapResponse(response: ApolloResponse<ChargingLocationLiveDataQuery.Data>): ChargingLocationLiveData {
        // Requires data to be present; a response without it makes !! throw, and how that reaches
        // the collector is up to transformFlow.
        return mapDetails(response.data!!)
    }

    private fun mapDetails(data: ChargingLocationLiveDataQuery.Data): ChargingLocationLiveData {
        return ChargingLocationLiveData(
            distanceAwayInKm = data.chargingLocation.distance,
            chargePointsLiveData = mapItems(data.chargingLocation.evses),
            issueReport = mapIssueWithCategory(data.chargingLocation.reportSummaryLocationFragment)
        )
    }

    /**
     * A null evses or null edges list yields an empty list, but any null edge or node inside the
     * list throws. A missing status becomes NO_DATA rather than dropping the charge point.
     */
    private fun mapItems(evses: ChargingLocationLiveDataQuery.Evses?): List<ChargePointLiveData> {
        return evses?.edges?.map { evse ->
            val node = evse!!.node!!
            ChargePointLiveData(
                pk = node.pk,
                lastSessionStartedAt = node.lastSessionStartedAt?.toString(),
                status = node.status?.let { it.toAvailability() }
                    ?: ChargePointStatus.NO_DATA,
                issueReport = node.reportSummaryEVSEFragment?.let { mapIssue(it) },
            )
        } ?: listOf()
    }

    private fun mapIssue(fragment: ReportSummaryEvseFragment): CommunityIssueReport? {
        val summary = fragment.reportSummary ?: return null

        // No summary, or a summary with a null category, yields no issue. So does a name
        // with no matching constant.
        return CommunityIssueReport(
            id = summary.id,
            reportedAt = summary.reportedAt,
            category = summary.category?.let { category -> ReportCategory.fromNameOrNull(category) } ?: return null,
        )
    }

    /**
     * Unlike mapIssue, the summary is kept even when its category is null or has no matching
     * ReportCategory. In the unmatched case the category is null and an error is logged.
     */
    private fun mapIssueWithCategory(fragment: ReportSummaryLocationFragment): CommunityIssueReport? {
        val summary = fragment.reportSummary ?: return null

        return CommunityIssueReport(
            id = summary.id,
            reportedAt = summary.reportedAt,
            category = summary.category?.let {
                ReportCategory.fromNameOrNull(it).also { category ->
                    if (category == null) Logger.e { "$it does not have a mapping to report an issue category" }
                }
            },
        )
    }
}
