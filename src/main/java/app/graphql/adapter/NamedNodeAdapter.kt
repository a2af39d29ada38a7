/*
 * Converts an OffersQuery.Node object between JSON and a Kotlin value with a required name, an
 * optional integer pk and a required __typename. Reading collects the three fields in any order
 * and then checks the two required ones. Writing always emits all three keys in a fixed order.
 */
package app.graphql.adapter




import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.OffersQuery

object NamedNodeAdapter : Adapter<OffersQuery.Node> {
    /**
     * Indices 0, 1 and 2 match the when branches, so reordering this list means renumbering those
     * branches.
     */
    private val RESPONSE_NAMES = listOf("name", "pk", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OffersQuery.Node {
        var name: String? = null
        var pk: Int? = null
        var typename: String? = null

        // Fields can arrive in any order. For example, {"__typename":"T","name":"A"} sets typename
        // through branch 2 and name through branch 0, and leaves pk null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // pk is read with the nullable adapter, so a JSON null or a missing key both leave
                // pk as null.
                1 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is checked before __typename, so when both are missing the error names "name".
        if (name == null) {
            missingField(reader, "name")
        }
        // missingField throws, so the constructor below receives non-null name and __typename.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return OffersQuery.Node(
            name = name,
            pk = pk,
            __typename = typename
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OffersQuery.Node) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // A null pk is still written as a "pk" key with a JSON null value, not left out.
        writer.name("pk")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
