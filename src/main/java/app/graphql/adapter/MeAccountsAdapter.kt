/*
 * Converts the top-level data of PersonalInfoQuery, which has two independent nullable fields: me,
 * parsed as an object by AccountDetailsAdapter, and krakenAccounts, parsed as a list of objects by
 * MembershipAdapter. The keys may arrive in either order, and a missing key leaves its field null
 * instead of failing.
 */
package app.graphql.adapter

import app.graphql3.PersonalInfoQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MeAccountsAdapter : Adapter<PersonalInfoQuery.Data> {
    private val FIELD_NAMES = listOf("me", "krakenAccounts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): PersonalInfoQuery.Data {
        var _me: PersonalInfoQuery.Me? = null
        var _linkedAccounts: List<PersonalInfoQuery.KrakenAccount>? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _me = AccountDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Only the list as a whole may be null. Each element goes through obj() without
                // nullable(), so every entry is handed to MembershipAdapter, which requires a
                // number.
                1 -> _linkedAccounts = MembershipAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return PersonalInfoQuery.Data(
                me = _me,
                krakenAccounts = _linkedAccounts
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: PersonalInfoQuery.Data) {
        writer.name("me")
        AccountDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
        writer.name("krakenAccounts")
        MembershipAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.krakenAccounts)
    }

}
