package app.graphql.adapter

import app.adapter.StringKeyAdapter
import app.charging.graphql.ReportSummaryAdapter2
import app.charging.graphql.ReportSummaryEvseFragment
import app.data.latlng.ValueScalarAdapter
import app.graphql2.ConnectorStatus
import app.graphql3.ChargingLocationLiveDataQuery.*

object SessionStatusAdapter : i6.a_2<Node> {
    // The loop index follows this list order: 0 is __typename, 1 is pk, 2 is lastSessionStartedAt
    // and 3 is status. Reordering the list breaks the when branches.
    private val fieldNames = listOf("__typename", "pk", "lastSessionStartedAt", "status")

    override fun a(
        reader: m6.f_2,
        customScalarAdapters: i6.z_2,
    ): Node {
        var typename: String? = null
        var pk: Int? = null
        var lastSessionStartedAt: sq.h_2? = null
        var status: ConnectorStatus? = null
        var reportSummaryEVSEFragment: ReportSummaryEvseFragment? = null
        while (true) {
            when (reader.x2(fieldNames)) {
                0 -> typename = i6.b_2.a.a(reader, customScalarAdapters)
                1 -> pk = i6.b_2.b.a(reader, customScalarAdapters)
                2 -> lastSessionStartedAt = i6.b_2.b(ValueScalarAdapter).a(reader, customScalarAdapters)
                3 -> status = i6.b_2.b(StringKeyAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The type check below needs a typename, so a missing __typename raises an error here
        // instead.
        if (typename == null) {
            error("__typename was not found")
        }
        // The EVSE metadata fragment is only read when the typename matches
        if (i6.l_2.b(i6.l_2.e("ChargingEVSEMetadataType"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.y()
            reportSummaryEVSEFragment = ReportSummaryAdapter2.a(reader, customScalarAdapters)
        }
        return Node(
            lastSessionStartedAt = lastSessionStartedAt,
            pk = pk ?: i6.f_2.a(reader, "pk"),
            status = status,
            typename = typename,
            reportSummaryEVSEFragment = reportSummaryEVSEFragment,
        )
    }

    override fun b(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Node,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: m6.g_2,
        customScalarAdapters: i6.z_2,
        value: Node,
    ) {
        writer.b1("__typename")
        i6.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.b1("pk")
        i6.b_2.b.b(writer, customScalarAdapters, value.pk)
        writer.b1("lastSessionStartedAt")
        i6.b_2.b(ValueScalarAdapter).b(writer, customScalarAdapters, value.lastSessionStartedAt)
        writer.b1("status")
        i6.b_2.b(StringKeyAdapter).b(writer, customScalarAdapters, value.status)
        // The fragment is written only when present, so a Node of any other type writes just the
        // four keyed fields.
        value.reportSummaryEVSEFragment?.let { ReportSummaryAdapter2.writeValue(writer, customScalarAdapters, it) }
    }
}
