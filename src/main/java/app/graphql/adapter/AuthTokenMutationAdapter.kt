/*
 * Converts the data object of GenerateShortLivedAuthTokenMutation between JSON and Kotlin. Its one
 * field, generateShortLivedAuthToken, is handed to ShortLivedTokenAdapter in both directions, so
 * the token and expiry checks happen there rather than here.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.GenerateShortLivedAuthTokenMutation

object AuthTokenMutationAdapter : Adapter<GenerateShortLivedAuthTokenMutation.Data> {
  private val RESPONSE_FIELDS = listOf(
  "generateShortLivedAuthToken"
)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateShortLivedAuthTokenMutation.Data {
    var _generateShortLivedAuthToken: GenerateShortLivedAuthTokenMutation.Payload? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // A null payload or an absent key both give a null field; ShortLivedTokenAdapter runs only
        // when an object is present, and any missing-field error it raises passes out through this
        // call.
        0 -> _generateShortLivedAuthToken = ShortLivedTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GenerateShortLivedAuthTokenMutation.Data(
      generateShortLivedAuthToken = _generateShortLivedAuthToken
    )
  }

  override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GenerateShortLivedAuthTokenMutation.Data,
  ) {
    writer.name("generateShortLivedAuthToken")
    ShortLivedTokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.generateShortLivedAuthToken)
  }
}
