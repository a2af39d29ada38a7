/*
 * Converts between a JSON object and ChargingLocationMetaData.Operator. fromJson collects name, pk
 * and __typename in whatever order they arrive, then builds the Operator; toJson writes the same
 * three fields back in a fixed order.
 */
package app.charging.graphql


import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ChargingLocationAdapter2 : Adapter<ChargingLocationMetaData.Operator> {

  /**
   * A field's index in this list is the number selectName returns, so reordering it means
   * reordering the when branches too.
   */
  private val RESPONSE_NAMES = listOf("name", "pk", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationMetaData.Operator {
    var name: String? = null
    var pk: Int? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so a response lacking pk or __typename fails here instead of producing
    // an Operator, while name may stay null. For example, {"pk":7,"__typename":"Operator"} gives
    // name=null and pk=7.
    return ChargingLocationMetaData.Operator(
      name = name,
      pk = pk ?: missingField(reader, "pk"),
      __typename = typename ?: missingField(reader, "__typename")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationMetaData.Operator) {
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("pk")
    IntAdapter.toJson(writer, customScalarAdapters, value.pk)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
