/*
 * Reads and writes the me object of the refer-a-friend query. It holds one required nested object,
 * referralInfo, which PaymentAdapter3 parses inside an obj() wrapper. MeReferralTotalAdapter calls
 * this adapter for its me field, so a failure here also fails that outer parse.
 */
package app.graphql.adapter

import app.graphql3.ReferAFriendQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ReferralInfoAdapter : Adapter<ReferAFriendQuery.Me> {
    private val RESPONSE_FIELDS = listOf("referralInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReferAFriendQuery.Me {
        var _referralInfo: ReferAFriendQuery.ReferralInfo? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _referralInfo = PaymentAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent referralInfo throws through missingField, because there is no nullable()
        // wrapper to allow it.
        return ReferAFriendQuery.Me(
            referralInfo = _referralInfo ?: missingField(reader, "referralInfo"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReferAFriendQuery.Me) {
        writer.name("referralInfo")
        PaymentAdapter3.obj().toJson(writer, customScalarAdapters, value.referralInfo)
    }
}
