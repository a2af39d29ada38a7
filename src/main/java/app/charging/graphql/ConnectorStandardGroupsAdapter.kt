/*
 * Converts a JSON object to ConnectorStandardGroupsFragment and back. It reads __typename, pk, id
 * and name in any order and writes them in the order of the name list.
 */
package app.charging.graphql


import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ConnectorStandardGroupsAdapter : Adapter<ConnectorStandardGroupsFragment> {

  /**
   * Indices 0 to 3 here match the when branches in fromJson.
   */
  private val RESPONSE_NAMES = listOf("__typename", "pk", "id", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectorStandardGroupsFragment {
    var typename: String? = null
    var pk: Int? = null
    var id: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // pk uses the nullable int adapter, so both a JSON null and an absent key leave it null.
        1 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename, id and name are required: any that is still null here makes missingField throw,
    // while pk passes through as read.
    return ConnectorStandardGroupsFragment(
      __typename = typename ?: missingField(reader, "__typename"),
      pk = pk,
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name")
    )
  }

  /**
   * Both reader and writer work inside an object the caller has already opened; no braces are
   * written here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectorStandardGroupsFragment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("pk")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
