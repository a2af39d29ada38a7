/*
 * Parses and writes the top-level data object of AllDisplayOperatorsQuery, which holds one
 * optional field. The nested object goes to OperatorEdgeListAdapter, wrapped by obj() for the
 * object braces and by nullable() for a JSON null.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.AllDisplayOperatorsQuery

object AllDisplayOperatorsAdapter : Adapter<AllDisplayOperatorsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AllDisplayOperatorsQuery.Data {
        // Stays null when the key is absent or null. No missingField check follows, so either case
        // still yields a Data.
        var allDisplayOperators: AllDisplayOperatorsQuery.AllDisplayOperators? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> allDisplayOperators =
                        OperatorEdgeListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AllDisplayOperatorsQuery.Data(
                allDisplayOperators = allDisplayOperators
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllDisplayOperatorsQuery.Data) {
        writer.name("allDisplayOperators")
        OperatorEdgeListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allDisplayOperators)
    }

    /**
     * The indices that selectName returns refer to this list, so the when branches must follow its
     * order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
            "allDisplayOperators"
    )
}
