/*
 * Converts the charging-session query's top-level data to and from JSON. Its single field,
 * combinedChargingSession, is passed to TypedFragmentAdapter3 through a buffered obj(true) wrapper
 * and nullable(), so a JSON null gives a null session. toJson writes the key and hands the value
 * to the same wrapper chain.
 */
package app.graphql.adapter

import app.graphql3.ChargingSessionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CombinedChargingSessionAdapter: Adapter<ChargingSessionQuery.Data> {

  private val RESPONSE_KEYS = listOf("combinedChargingSession")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ChargingSessionQuery.Data {
    // Stays null unless the key is read, because no missingField check follows the loop.
    var combinedChargingSession: ChargingSessionQuery.CombinedChargingSession? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // true.obj() buffers the object so the reader can be rewound inside TypedFragmentAdapter3,
        // which reads the same fields twice.
        0 -> combinedChargingSession = TypedFragmentAdapter3.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else ->
          return ChargingSessionQuery.Data(
              combinedChargingSession = combinedChargingSession)
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingSessionQuery.Data
  ) {
    writer.name("combinedChargingSession")
    // Writing uses the same obj(true) chain as reading, so both directions wrap the session object
    // alike.
    TypedFragmentAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.combinedChargingSession)
  }
}
