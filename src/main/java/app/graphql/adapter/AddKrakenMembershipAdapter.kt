/*
 * Converts the membership mutation's Data between JSON and its model, which holds one nullable
 * field handled by SuccessAdapter6 wrapped as an object. fromJson and toJson share the
 * RESPONSE_NAMES key and the same obj().nullable() chain, so a change on one side must be mirrored
 * on the other.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.AddKrakenMembershipMutation

public object AddKrakenMembershipAdapter : Adapter<AddKrakenMembershipMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "addKrakenMembership"
  )


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddKrakenMembershipMutation.Data {
    // Starts null, and no missingField call follows, so a response without the key still builds
    // Data(null) instead of failing.
    var addMembership: AddKrakenMembershipMutation.AddKrakenMembership? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> addMembership = SuccessAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AddKrakenMembershipMutation.Data(addMembership)
  }

  public override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddKrakenMembershipMutation.Data,
  ) {
    writer.name("addKrakenMembership")
    SuccessAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.addKrakenMembership)
  }
}
