/*
 * Reads and writes the RemoteAuthCallback result of RemoteAuthCallbackMutation, a one-field object
 * that carries an optional success flag.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.RemoteAuthCallbackMutation

object SuccessResultAdapter10 : Adapter<RemoteAuthCallbackMutation.RemoteAuthCallback> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoteAuthCallbackMutation.RemoteAuthCallback {
    var success: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableBooleanAdapter accepts JSON null, so true, false and null all parse. A missing
        // key also leaves success null, since nothing checks for it.
        0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    return RemoteAuthCallbackMutation.RemoteAuthCallback(
      success = success
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteAuthCallbackMutation.RemoteAuthCallback) {
    // success is always written, as null when unset, so the key is kept when the value is written
    // back out.
    writer.name("success")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "success"
  )
}
