package app.graphql.adapter

import app.adapter.StringKeyAdapter
import app.charging.graphql.ReportSummaryAdapter2
import app.charging.graphql.ReportSummaryEvseFragment
import app.data.latlng.ValueScalarAdapter
import app.graphql2.ConnectorStatus
import app.graphql3.ChargingLocationQuery
import i6.a_2
import i6.b_2
import i6.l_2
import i6.z_2
import m6.f_2
import m6.g_2
import sq.h_2

object ChargingEvseAdapter : a_2<ChargingLocationQuery.Evse> {
    /**
     * Branch numbers in the reader match the positions in this list.
     */
    private val RESPONSE_NAMES = listOf("__typename", "pk", "physicalReference", "lastSessionStartedAt", "supportsRenneLio", "status", "connectors")

    override fun a(reader: f_2, customScalarAdapters: z_2): ChargingLocationQuery.Evse {
        var typename: String? = null
        var pk: Int? = null
        var physicalReference: String? = null
        var lastSessionStartedAt: h_2? = null
        var supportsRenneLio: Boolean? = null
        var status: ConnectorStatus? = null
        var connectors: ChargingLocationQuery.Connectors? = null
        // Not in RESPONSE_NAMES; filled only by the fragment read below, otherwise it stays null.
        var reportSummaryEVSEFragment: ReportSummaryEvseFragment? = null

        while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                1 -> pk = b_2.b.a(reader, customScalarAdapters)
                2 -> physicalReference = b_2.i.a(reader, customScalarAdapters)
                3 -> lastSessionStartedAt = b_2.b(ValueScalarAdapter).a(reader, customScalarAdapters)
                4 -> supportsRenneLio = b_2.f.a(reader, customScalarAdapters)
                5 -> status = b_2.b(StringKeyAdapter).a(reader, customScalarAdapters)
                6 -> connectors = b_2.b(b_2.c(ConnectionEdgesAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // check throws IllegalStateException when "__typename" was absent; it must come before the
        // type test, which needs typename.
        check(typename != null) { "__typename was not found" }
        // The fragment is only read when the typename matches its type condition
        if(l_2.b(l_2.e("ChargingEVSEMetadataType"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            // Rewind so the fragment adapter reads the same object again
            reader.y()
            // The fragment is read before the pk and supportsRenneLio checks below.
            reportSummaryEVSEFragment = ReportSummaryAdapter2.fromJson(reader, customScalarAdapters)
        }
        // Only pk and supportsRenneLio get the missing-field call; physicalReference,
        // lastSessionStartedAt, status and connectors may stay null.
        if (pk == null) i6.f_2.a(reader, "pk")
        if (supportsRenneLio == null) i6.f_2.a(reader, "supportsRenneLio")

        return ChargingLocationQuery.Evse(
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

    override fun b(writer: g_2, customScalarAdapters: z_2, value: ChargingLocationQuery.Evse) {
        writer.b1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.b1("pk")
        b_2.b.b(writer, customScalarAdapters, value.pk)
        writer.b1("physicalReference")
        b_2.i.b(writer, customScalarAdapters, value.physicalReference)
        writer.b1("lastSessionStartedAt")
        b_2.b(ValueScalarAdapter).b(writer, customScalarAdapters, value.lastSessionStartedAt)
        writer.b1("supportsRenneLio")
        b_2.f.b(writer, customScalarAdapters, value.supportsRenneLio)
        writer.b1("status")
        b_2.b(StringKeyAdapter).b(writer, customScalarAdapters, value.status)
        writer.b1("connectors")
        b_2.b(b_2.c(ConnectionEdgesAdapter, false)).b(writer, customScalarAdapters, value.connectors)
        // The fragment's fields are written after the Evse's own keys, and nothing is written when
        // it is null.
        value.reportSummaryEVSEFragment?.let { ReportSummaryAdapter2.writeValue(writer, customScalarAdapters, it) }
    }
}
