package app.graphql.adapter

import app.graphql3.SubscriptionOffersQuery
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import i6.Adapter
import i6.Assertions

object ProfileAdapter : Adapter<SubscriptionOffersQuery.Operator> {
    /**
     * Each branch below matches an index in this list, so reordering the names means renumbering
     * the when.
     */
    private val RESPONSE_NAMES = listOf("name", "logoDark", "id", "pk", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOffersQuery.Operator {
        var name: String? = null
        var logoDark: String? = null
        var id: String? = null
        var pk: Int? = null
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> logoDark = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> pk = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name, id and __typename are required and go to missingField if never read; logoDark and
        // pk may stay null.
        return SubscriptionOffersQuery.Operator(
          name = name ?: Assertions.missingField(reader, "name"),
          logoDark = logoDark,
          id = id ?: Assertions.missingField(reader, "id"),
          pk = pk,
          __typename = __typename ?: Assertions.missingField(reader, "__typename")
        )
    }

    /**
     * Writes every field, null logoDark and pk included, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOffersQuery.Operator) {
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logoDark")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoDark)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("pk")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
