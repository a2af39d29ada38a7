/*
 * Converts the display-operators connection of DiscountsQuery between JSON and a required list of
 * edges, handing each edge to NodeAdapter5 as an object. fromJson loops until selectName returns
 * anything other than 0. toJson writes the single edges key back through the same
 * obj().nullable().list() chain, so both directions agree on nullability.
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
import app.graphql3.DiscountsQuery

public object DisplayOperatorAdapter : Adapter<DiscountsQuery.DisplayOperators> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "edges"
  )


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DiscountsQuery.DisplayOperators {
    var edges: List<DiscountsQuery.Edge?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If "edges" occurs twice, the second read overwrites the first, because the variable is
        // simply reassigned.
        0 -> edges = NodeAdapter5.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "edges" key is sent to missingField, while null entries inside the list are kept as
    // they are.
    return DiscountsQuery.DisplayOperators(edges ?: missingField(reader, "edges"))
  }

  public override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiscountsQuery.DisplayOperators,
  ) {
    writer.name("edges")
    NodeAdapter5.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
