/*
 * Builds the data root of the refer-a-friend query from two required nested objects, me and
 * userReferralTotal. Each is passed to its own adapter through obj(), which handles the braces
 * around it. Both nested adapters read from the same reader in turn, and the two fields may arrive
 * in either order because selectName matches them by name.
 */
package app.graphql.adapter

import app.graphql3.ReferAFriendQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MeReferralTotalAdapter : Adapter<ReferAFriendQuery.Data> {
    private val RESPONSE_FIELDS = listOf(
        "me",
        "userReferralTotal"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferAFriendQuery.Data {
        var _me: ReferAFriendQuery.Me? = null
        var _userReferralTotal: ReferAFriendQuery.UserReferralTotal? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _me = ReferralInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> _userReferralTotal = MoneyAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. An absent field reaches missingField, which throws, and a JSON
        // null is not accepted by the unwrapped obj() adapters.
        return ReferAFriendQuery.Data(
            me = _me ?: missingField(reader, "me"),
            userReferralTotal = _userReferralTotal ?: missingField(reader, "userReferralTotal"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferAFriendQuery.Data) {
        writer.name("me")
        ReferralInfoAdapter.obj().toJson(writer, customScalarAdapters, value.me)
        writer.name("userReferralTotal")
        MoneyAdapter2.obj().toJson(writer, customScalarAdapters, value.userReferralTotal)
    }
}
