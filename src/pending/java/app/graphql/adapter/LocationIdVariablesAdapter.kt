package app.graphql.adapter

import app.graphql3.ChargingLocationQuery
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonWriter

object LocationIdVariablesAdapter {
    /**
     * locationId is the only variable, and it is always written.
     */
    fun toJson(writer: JsonWriter, value: ChargingLocationQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("locationId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
      }
}
