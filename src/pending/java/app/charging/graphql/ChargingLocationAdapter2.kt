package app.charging.graphql

import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

object ChargingLocationAdapter2 : Adapter<ChargingLocationMetaData.Operator> {

  private val RESPONSE_NAMES = listOf("name", "pk", "__typename")

  /**
   * name may be absent, but pk and __typename are required. After the loop, a missing one is
   * passed to Assertions.missingField, pk first, instead of building an Operator.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationMetaData.Operator {
    var name: String? = null
    var pk: Int? = null
    var typename: String? = null
    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
        1 -> pk = Adapters.b.fromJson(reader, customScalarAdapters)
        2 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChargingLocationMetaData.Operator(
      name = name,
      pk = pk ?: Assertions.missingField(reader, "pk"),
      typename = typename ?: Assertions.missingField(reader, "__typename")
    )
  }

  /**
   * Fields are written in RESPONSE_NAMES order with the same adapters used for reading.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationMetaData.Operator) {
    writer.b1("name")
    Adapters.i.toJson(writer, customScalarAdapters, value.name)
    writer.b1("pk")
    Adapters.b.toJson(writer, customScalarAdapters, value.pk)
    writer.b1("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)
  }
}
