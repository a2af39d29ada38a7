/*
 * Maps the connectors object of ChargingLocationQuery to its edges list, with each entry parsed by
 * ChargerNodeAdapter. Unlike the outer data adapters, edges is required: fromJson fails through
 * missingField when the key never appeared, and toJson always writes it.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.ChargingLocationQuery

public object ConnectionEdgesAdapter : Adapter<ChargingLocationQuery.Connectors> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "edges"
  )


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargingLocationQuery.Connectors {
    var edges: List<ChargingLocationQuery.Edge1?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = ChargerNodeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Apollo's missingField throws, so the constructor only ever receives a list. An empty array
    // [] still counts as present and gives an empty list.
    return ChargingLocationQuery.Connectors(edges ?: missingField(reader, "edges"))
  }

  public override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingLocationQuery.Connectors,
  ) {
    writer.name("edges")
    ChargerNodeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
