/*
 * Reads and writes the top-level data of the RFID card orders query, which is a single nullable
 * rfidCardOrders object. EdgeListAdapter handles its fields inside the braces that obj() adds.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.RfidCardOrdersQuery.Data
import app.graphql3.RfidCardOrdersQuery.RfidCardOrders
internal object RfidCardOrdersAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("rfidCardOrders")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("rfidCardOrders")
        // nullable() sits outside obj(), so an absent orders value is written as JSON null rather
        // than an empty object.
        EdgeListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.rfidCardOrders)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var rfidCardOrders: RfidCardOrders? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rfidCardOrders =
                    EdgeListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // There is no missingField fallback, so an absent or null rfidCardOrders key still yields
        // Data with a null field.
        return Data(
            rfidCardOrders = rfidCardOrders
        )
    }
}
