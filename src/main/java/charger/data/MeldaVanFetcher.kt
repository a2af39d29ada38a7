/*
 * Loads refer-a-friend data from the network and turns it into a ReferAFriendInfo. fetchCharger
 * builds the query, sends it through the Apollo client held by the injected refresher, and hands
 * each response to mapResponse, which defers to toChargerModel. When no value comes out of
 * awaitTransformed, getOrNull makes the caller receive null.
 */
package charger.data

import app.graphql3.ReferAFriendQuery
import app.money.Money
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.session2.WebSocketRefresher
import referafriend2.ReferAFriendInfo
import result.awaitTransformed

class MeldaVanFetcher(private val apolloClient: WebSocketRefresher) {

    private fun mapResponse(it: ApolloResponse<ReferAFriendQuery.Data>) =
        toChargerModel(it)


    private fun toChargerModel(data: ApolloResponse<ReferAFriendQuery.Data>): ReferAFriendInfo? {
        // The result is null unless both me.referralInfo and userReferralTotal are present; the
        // referral code becomes the description and the url becomes the title.
        val referralInfo = data.data?.me?.referralInfo
        val total = data.data?.userReferralTotal
        return if (referralInfo != null && total != null) {
            val leftToReceiveValue = total.value
            val sheetDescriptionText = referralInfo.code
            val sheetTitle = referralInfo.url
            // Second comma-separated part of the QR code value
            val qrImage = referralInfo.qrCode.split(",")[1]
            // Credits use minor units while the amount left to receive uses major units, and each
            // keeps its own currency.
            val availableCredits = Money.MinorUnit(referralInfo.totalAmount.toLong(), referralInfo.currency)
            val leftToReceive = Money.MajorUnit(leftToReceiveValue.toDouble(), total.currency)
            ReferAFriendInfo(sheetDescriptionText, sheetTitle, qrImage, availableCredits, leftToReceive)
        } else {
            null
        }
    }

    suspend fun fetchCharger(): ReferAFriendInfo? {
        val query = ReferAFriendQuery(true)
        val result: ApolloCall<ReferAFriendQuery.Data> = apolloClient.apolloClient
            .query(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
        return result.awaitTransformed(::mapResponse).getOrNull()
    }
}
