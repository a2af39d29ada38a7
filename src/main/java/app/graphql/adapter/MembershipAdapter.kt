/*
 * Maps one entry of the krakenAccounts list in PersonalInfoQuery between JSON and
 * PersonalInfoQuery.KrakenAccount, with a required string number and an optional membershipActive
 * flag; MeAccountsAdapter applies it to each list element.
 */
package app.graphql.adapter

import app.graphql3.PersonalInfoQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MembershipAdapter : Adapter<PersonalInfoQuery.KrakenAccount> {
    private val FIELD_NAMES = listOf("number", "membershipActive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): PersonalInfoQuery.KrakenAccount {
        var _number: String? = null
        var _membershipActive: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // number is read with the non-null StringAdapter and later checked by
                // missingField, so an entry lacking it throws, and the enclosing list read fails
                // with it.
                0 -> _number = StringAdapter.fromJson(reader, customScalarAdapters)
                // membershipActive becomes null when the key is absent or JSON null; for example
                // {"number":"A1"} gives number A1 with membershipActive null.
                1 -> _membershipActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return PersonalInfoQuery.KrakenAccount(
                number = _number ?: missingField(reader, "number"),
                membershipActive = _membershipActive
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: PersonalInfoQuery.KrakenAccount) {
        writer.name("number")
        StringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("membershipActive")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.membershipActive)
    }

}
