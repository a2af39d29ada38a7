package app.graphql.adapter

import app.graphql3.VectorTileChargePointQuery
import i6.a_2
import i6.b_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * Top-level data for VectorTileChargePointQuery; its one key "chargingLocation" is delegated to
 * ChargingLocationAdapter6.
 */
object ChargingLocationWrapperAdapter2 : a_2<VectorTileChargePointQuery.VectorTileChargePointData> {
    private val RESPONSE_NAMES = listOf("chargingLocation")

    override fun a(reader: f_2, customScalarAdapters: z_2): VectorTileChargePointQuery.VectorTileChargePointData {
        var chargingLocation: VectorTileChargePointQuery.ChargingLocation? = null
        while (true) {
            // The loop ends on any index but 0; an absent key leaves chargingLocation null without
            // a check.
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> chargingLocation = b_2.b(b_2.c(ChargingLocationAdapter6, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return VectorTileChargePointQuery.VectorTileChargePointData(chargingLocation)
    }

    override fun b(writer: g_2, customScalarAdapters: z_2, value: VectorTileChargePointQuery.VectorTileChargePointData) {
        writer.b1("chargingLocation")
        b_2.b(b_2.c(ChargingLocationAdapter6, false)).b(writer, customScalarAdapters, value.chargingLocation)
    }
}
