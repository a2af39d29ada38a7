/*
 * Converts the me field of UserAccountsQuery between JSON and UserAccountsQuery.Data, with
 * AccountsAdapter reading and writing the nested object. Because me is nullable, an absent or null
 * field gives Data(me = null).
 */
package app.graphql.adapter

import app.graphql3.UserAccountsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps the data section of a GraphQL response to an [UserAccountsQuery.Data] instance.
 */
object MeAdapter: Adapter<UserAccountsQuery.Data> {
    private val RESPONSE_NAMES = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccountsQuery.Data {
        var me: UserAccountsQuery.Me? = null


        // selectName returns the matching index in RESPONSE_NAMES, and anything else ends the
        // loop. A repeated me key keeps the last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> me = AccountsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UserAccountsQuery.Data(
            me = me
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountsQuery.Data){
        writer.name("me")
        AccountsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }

}
