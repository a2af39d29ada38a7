/*
 * Reads and writes the top-level vector tile charge point data. Its single member,
 * chargingLocation, is delegated to ChargingLocationAdapter6. On both read and write, obj()
 * supplies the nested object's braces and nullable() maps a JSON null to a null chargingLocation.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.VectorTileChargePointQuery
object ChargingLocationWrapperAdapter2 : Adapter<VectorTileChargePointQuery.VectorTileChargePointData> {
    private val RESPONSE_NAMES = listOf("chargingLocation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VectorTileChargePointQuery.VectorTileChargePointData {
        var chargingLocation: VectorTileChargePointQuery.ChargingLocation? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> chargingLocation = ChargingLocationAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent chargingLocation member also leaves the value null, because nothing here
        // enforces its presence.
        return VectorTileChargePointQuery.VectorTileChargePointData(chargingLocation)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VectorTileChargePointQuery.VectorTileChargePointData) {
        writer.name("chargingLocation")
        ChargingLocationAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.chargingLocation)
    }
}
