/*
 * Converts an operator node of AllDisplayOperatorsQuery between JSON and
 * AllDisplayOperatorsQuery.Node by matching four members by name. __typename and name are required
 * and checked with missingField. pk and isEjn are nullable and may be absent. toJson writes the
 * same four members in the same order.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql3.AllDisplayOperatorsQuery
object EvseNodeAdapter: Adapter<AllDisplayOperatorsQuery.Node> {
    private val RESPONSE_NAMES = listOf("__typename", "pk", "name", "isEjn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllDisplayOperatorsQuery.Node {
        var type: String? = null
        var pk: Int? = null
        var name: String? = null
        var isEjn: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // pk uses NullableIntAdapter here, while ChargingEvseAdapter reads its pk with IntAdapter; the
                // writer below matches NullableIntAdapter.
                1 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableBooleanAdapter accepts null, so isEjn stays null when the member is
                // absent or null.
                3 -> isEjn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both checks run after the loop. For an object missing both members, __typename is
        // reported because it is checked first.
        if (type == null) missingField(reader, "__typename")
        if (name == null) missingField(reader, "name")
        return AllDisplayOperatorsQuery.Node(
            __typename = type,
            pk = pk,
            name = name,
            isEjn = isEjn
        )
    }

    /**
     * pk and isEjn are written even when null, so they appear as explicit JSON nulls rather than
     * as omitted keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllDisplayOperatorsQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("pk")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("isEjn")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEjn)
    }
}
