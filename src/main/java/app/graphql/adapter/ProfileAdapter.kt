/*
 * Converts an operator entry of SubscriptionOffersQuery between JSON and
 * SubscriptionOffersQuery.Operator. fromJson gathers the five fields into locals and then enforces
 * the required ones. toJson writes them back in the order of RESPONSE_NAMES.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import app.graphql3.SubscriptionOffersQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object ProfileAdapter : Adapter<SubscriptionOffersQuery.Operator> {
    /**
     * The index in this list selects the when branch, so "pk" is index 3 and lands in the Int
     * local.
     */
    private val RESPONSE_NAMES = listOf("name", "logoDark", "id", "pk", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOffersQuery.Operator {
        var name: String? = null
        var logoDark: String? = null
        var id: String? = null
        // Kept as Int? because pk is optional, so an absent "pk" and a JSON null both end as null.
        var pk: Int? = null
        var __typename: String? = null
        // The loop ends on the first selectName result outside 0–4, including reaching the end of
        // the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> logoDark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name, id and __typename must have been read, while logoDark and pk may be null. For
        // example, a response with only "name" and "pk" fails at id through missingField.
        return SubscriptionOffersQuery.Operator(
          name = name ?: missingField(reader, "name"),
          logoDark = logoDark,
          id = id ?: missingField(reader, "id"),
          pk = pk,
          __typename = __typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOffersQuery.Operator) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logoDark")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoDark)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("pk")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
