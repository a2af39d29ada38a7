/*
 * Reads and writes the forceStopSession result of ForceStopSessionMutation, which carries a single
 * required Boolean named success.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import app.graphql3.ForceStopSessionMutation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuccessResultAdapter : Adapter<ForceStopSessionMutation.ForceStopSession> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "success",
    )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForceStopSessionMutation.ForceStopSession {
    var success: Boolean? = null

    // Keys other than "success" set nothing, and the loop stops at the first result from
    // selectName other than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws when success was never read, so a result object without it fails the
    // parse rather than building a ForceStopSession.
    if (success == null) {
      missingField(reader, "success")
    }

    return ForceStopSessionMutation.ForceStopSession(
      success = success,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ForceStopSessionMutation.ForceStopSession,
  ) {
    writer.name("success")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
  }
}
