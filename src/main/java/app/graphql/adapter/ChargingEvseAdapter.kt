/*
 * Converts an EVSE node of ChargingLocationQuery between JSON and ChargingLocationQuery.Node.
 * fromJson first collects seven members by name. When __typename matches ChargingEVSEMetadataType,
 * it rewinds the reader and lets ReportSummaryAdapter2 parse the same object into the fragment;
 * any other typename leaves the fragment null. toJson writes the seven members in RESPONSE_NAMES
 * order, then appends the fragment's own members to the same object, and ConnectionEdgesAdapter
 * handles the nested connectors.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import kotlinx.datetime.Instant
import app.adapter.StringKeyAdapter
import app.charging.graphql.ReportSummaryAdapter2
import app.charging.graphql.ReportSummaryEvseFragment
import app.data.latlng.ValueScalarAdapter
import app.graphql2.ConnectorStatus
import app.graphql3.ChargingLocationQuery
object ChargingEvseAdapter : Adapter<ChargingLocationQuery.Node> {
    /**
     * The position of each name is the index matched in fromJson's when. Adding a name here needs
     * a branch with that index.
     */
    private val RESPONSE_NAMES = listOf("__typename", "pk", "physicalReference", "lastSessionStartedAt", "supportsRenneLio", "status", "connectors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Node {
        var typename: String? = null
        var pk: Int? = null
        var physicalReference: String? = null
        var lastSessionStartedAt: Instant? = null
        var supportsRenneLio: Boolean? = null
        var status: ConnectorStatus? = null
        var connectors: ChargingLocationQuery.Connectors? = null
        // This name is not in RESPONSE_NAMES, so the loop never sets it. Only the fragment pass
        // after the loop fills it.
        var reportSummaryEVSEFragment: ReportSummaryEvseFragment? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> physicalReference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // ValueScalarAdapter yields an Instant, and nullable() turns a JSON null into null
                // instead of a failure.
                3 -> lastSessionStartedAt = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> supportsRenneLio = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // status becomes a ConnectorStatus through StringKeyAdapter, and nullable() allows
                // a null value.
                5 -> status = StringKeyAdapter.nullable().fromJson(reader, customScalarAdapters)
                // obj() handles the braces of the nested connectors object around
                // ConnectionEdgesAdapter, and nullable() allows connectors to be null.
                6 -> connectors = ConnectionEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // __typename must exist before the type test below. When it is missing, check throws
        // IllegalStateException instead of going through missingField.
        check(typename != null) { "__typename was not found" }
        // The fragment is only read when the typename matches its type condition
        if(possibleTypes("ChargingEVSEMetadataType").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            // The fragment is read before the pk and supportsRenneLio checks below.
            reportSummaryEVSEFragment = ReportSummaryAdapter2.fromJson(reader, customScalarAdapters)
        }
        // Only pk and supportsRenneLio get the missing-field call; physicalReference,
        // lastSessionStartedAt, status and connectors may stay null.
        if (pk == null) missingField(reader, "pk")
        if (supportsRenneLio == null) missingField(reader, "supportsRenneLio")

        // The arguments are positional, so their order must match the Node constructor's parameter
        // order.
        return ChargingLocationQuery.Node(
            typename,
            pk,
            physicalReference,
            lastSessionStartedAt,
            supportsRenneLio,
            status,
            connectors,
            reportSummaryEVSEFragment
        )
    }

    /**
     * Emits members only; the caller supplies the surrounding braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("physicalReference")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.physicalReference)
        writer.name("lastSessionStartedAt")
        ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.lastSessionStartedAt)
        writer.name("supportsRenneLio")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsRenneLio)
        writer.name("status")
        StringKeyAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("connectors")
        ConnectionEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.connectors)
        // The fragment's members go into the same object after connectors, and nothing is added
        // when the fragment is null. This matches the typename test in fromJson, which leaves the
        // fragment null for other types.
        value.reportSummaryEVSEFragment?.let { ReportSummaryAdapter2.toJson(writer, customScalarAdapters, it) }
    }
}
