/*
 * Writes the single required locationId variable of the charging location query as a JSON string
 * field, with no Optional check, since this value is always sent.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.StringAdapter
import app.graphql3.ChargingLocationQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object LocationIdVariablesAdapter {
    fun toJson(writer: JsonWriter, value: ChargingLocationQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("locationId")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
      }
}
