/*
 * Converts a Node of the charging location live data query to and from JSON. The node holds
 * __typename, pk, lastSessionStartedAt and status, plus an EVSE metadata fragment when the type
 * allows it. fromJson first collects the plain fields, then uses __typename to decide whether to
 * rewind and read the fragment with ReportSummaryAdapter2. write emits the plain fields in a fixed
 * order and appends the fragment's keys to the same object only when one is held.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.possibleTypes
import kotlinx.datetime.Instant
import app.adapter.StringKeyAdapter
import app.charging.graphql.ReportSummaryAdapter2
import app.charging.graphql.ReportSummaryEvseFragment
import app.data.latlng.ValueScalarAdapter
import app.graphql2.ConnectorStatus
import app.graphql3.ChargingLocationLiveDataQuery.*

object SessionStatusAdapter : Adapter<Node> {
    // The positions in this list are the branch numbers in fromJson, so the two must change
    // together.
    private val fieldNames = listOf("__typename", "pk", "lastSessionStartedAt", "status")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Node {
        var typename: String? = null
        var pk: Int? = null
        var lastSessionStartedAt: Instant? = null
        var status: ConnectorStatus? = null
        var reportSummaryEVSEFragment: ReportSummaryEvseFragment? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
                // lastSessionStartedAt goes through ValueScalarAdapter and status through
                // StringKeyAdapter. Both are wrapped to allow JSON null, so these two fields may
                // be absent or null without error.
                2 -> lastSessionStartedAt = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> status = StringKeyAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fails with IllegalStateException before any other check. It also lets typename be used
        // as a non-null String below.
        if (typename == null) {
            error("__typename was not found")
        }
        // The EVSE metadata fragment is only read when the typename matches
        if (possibleTypes("ChargingEVSEMetadataType").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // For example, a __typename of ChargingEVSEMetadataType passes possibleTypes, so the
            // reader returns to the start of the object and ReportSummaryAdapter2 reads its
            // fields. Any other typename leaves reportSummaryEVSEFragment null.
            reader.rewind()
            reportSummaryEVSEFragment = ReportSummaryAdapter2.fromJson(reader, customScalarAdapters)
        }
        return Node(
            lastSessionStartedAt = lastSessionStartedAt,
            pk = pk ?: missingField(reader, "pk"),
            status = status,
            __typename = typename,
            reportSummaryEVSEFragment = reportSummaryEVSEFragment,
        )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("lastSessionStartedAt")
        ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.lastSessionStartedAt)
        writer.name("status")
        StringKeyAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        // Fragment keys are added without a name call of their own, so they land in the same
        // object after status; a node without a fragment writes only the four plain keys.
        value.reportSummaryEVSEFragment?.let { ReportSummaryAdapter2.toJson(writer, customScalarAdapters, it) }
    }
}
