/*
 * Converts KrakenAccountsQuery response data to and from JSON. krakenAccounts is a nullable list
 * of nullable account objects, and BillingInfoAdapter2 handles each one.
 */
package app.graphql.adapter

import app.graphql3.KrakenAccountsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object KrakenAccountsQueryAdapter : Adapter<KrakenAccountsQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): KrakenAccountsQuery.Data {
        var krakenAccounts: List<KrakenAccountsQuery.KrakenAccount?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapters compose from the inside out. obj() opens each element object,
                // nullable() allows a null element, list() reads the array, and the outer
                // nullable() allows the whole list to be null. So an array holding a null and then
                // an object gives a two-item list whose first item is null.
                0 -> krakenAccounts =
                    BillingInfoAdapter2.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return KrakenAccountsQuery.Data(krakenAccounts = krakenAccounts)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KrakenAccountsQuery.Data,
    ) {
        writer.name("krakenAccounts")
        BillingInfoAdapter2.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.krakenAccounts)
    }

    private val RESPONSE_NAMES = listOf("krakenAccounts")
}
