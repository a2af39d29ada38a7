/*
 * Converts one account entry of UserAccountsQuery between JSON and UserAccountsQuery.Account.
 * fromJson collects four fields in whatever order they arrive and then builds the Account. It
 * requires id, entityName and entityDomain, and lets isFleetDriver be null or absent. toJson
 * writes the same four names in a fixed order, so its output reads back through fromJson.
 */
package app.graphql.adapter

import app.graphql3.UserAccountsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object FleetDriverAdapter2: Adapter<UserAccountsQuery.Account> {
    private val RESPONSE_NAMES = listOf("id", "entityName", "entityDomain", "isFleetDriver")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):  UserAccountsQuery.Account{
        var id: Int? = null
        var entityName_: String? = null
        var entityDomain_: String? = null
        var isFleetDriver_: Boolean? = null


        // Each index from selectName matches a position in RESPONSE_NAMES, so reordering that list
        // means renumbering these branches.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> entityName_ = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> entityDomain_ = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableBooleanAdapter accepts JSON null, which leaves isFleetDriver_ null, just
                // as when the key is absent.
                3 -> isFleetDriver_ = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The first of id, entityName or entityDomain found missing makes missingField throw. For
        // example, a response with only id and isFleetDriver fails on entityName.
        return  UserAccountsQuery.Account(
           id = id ?: missingField(reader, "id"),
            entityName = entityName_ ?: missingField(reader, "entityName"),
            entityDomain = entityDomain_ ?: missingField(reader, "entityDomain"),
            isFleetDriver = isFleetDriver_
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountsQuery.Account){
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("entityName")
        StringAdapter.toJson(writer, customScalarAdapters, value.entityName)
        writer.name("entityDomain")
        StringAdapter.toJson(writer, customScalarAdapters, value.entityDomain)
        writer.name("isFleetDriver")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFleetDriver)
    }
}
