/*
 * Converts the data of ThirdPartyAuthenticationMutation, whose only field thirdPartyAuthentication
 * is read and written through AuthOptionsAdapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.ThirdPartyAuthenticationMutation

object ThirdPartyAuthAdapter : Adapter<ThirdPartyAuthenticationMutation.Data> {
  private val RESPONSE_FIELDS = listOf(
  "thirdPartyAuthentication"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ThirdPartyAuthenticationMutation.Data {
    var _thirdPartyAuthentication: ThirdPartyAuthenticationMutation.ThirdPartyAuthentication? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj() enters the nested object before AuthOptionsAdapter reads it, and nullable()
        // returns null for a JSON null without calling it; an absent key also leaves the field
        // null, since the loop never assigns it.
        0 -> _thirdPartyAuthentication = AuthOptionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ThirdPartyAuthenticationMutation.Data(
      thirdPartyAuthentication = _thirdPartyAuthentication
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThirdPartyAuthenticationMutation.Data,
  ) {
    writer.name("thirdPartyAuthentication")
    // The key is always written, so a null value becomes an explicit JSON null and not an omitted
    // field.
    AuthOptionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.thirdPartyAuthentication)
  }
}
