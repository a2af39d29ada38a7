package app.charging.graphql

import i6.Adapter
import i6.Adapters
import i6.Assertions
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

object ConnectorStandardGroupsAdapter : Adapter<ConnectorStandardGroupsFragment> {

  /**
   * __typename comes first in this list, so branch 0 fills typename. The branch numbers follow
   * these positions.
   */
  private val RESPONSE_NAMES = listOf("__typename", "pk", "id", "name")

  /**
   * Only pk is optional. After the loop, a missing __typename, id or name goes to
   * Assertions.missingField, checked in that order.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectorStandardGroupsFragment {
    var typename: String? = null
    var pk: Int? = null
    var id: String? = null
    var name: String? = null
    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> pk = Adapters.k.fromJson(reader, customScalarAdapters)
        2 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        3 -> name = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ConnectorStandardGroupsFragment(
      __typename = typename ?: Assertions.missingField(reader, "__typename"),
      pk = pk,
      id = id ?: Assertions.missingField(reader, "id"),
      name = name ?: Assertions.missingField(reader, "name")
    )
  }

  /**
   * pk uses the same adapter as in fromJson, keeping the nullable Int round trip symmetric.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectorStandardGroupsFragment) {
    writer.b1("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.b1("pk")
    Adapters.k.toJson(writer, customScalarAdapters, value.pk)
    writer.b1("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.b1("name")
    Adapters.a.toJson(writer, customScalarAdapters, value.name)
  }
}
