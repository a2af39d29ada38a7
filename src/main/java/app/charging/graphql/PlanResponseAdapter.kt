/*
 * Converts the planResponse JSON object to PlanResponseFragment.PlanResponse and back. The nested
 * result object is handed to PlanAdapter through obj(), which supplies its braces, while status is
 * read as a plain required string. Both fields must be present, or reading fails through
 * missingField, with result checked first.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
object PlanResponseAdapter : Adapter<PlanResponseFragment.PlanResponse> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlanResponseFragment.PlanResponse {
    var result: PlanResponseFragment.Result? = null
    var status: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // obj() consumes the result's own braces around what PlanAdapter reads, so the loop here
          // stays at this object's level. A JSON null here is not accepted, because obj() is not
          // made nullable.
          result = PlanAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        1 -> {
          status = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    if (result == null) {
      missingField(reader, "result")
    }
    if (status == null) {
      missingField(reader, "status")
    }
    return PlanResponseFragment.PlanResponse(
      result = result,
      status = status
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PlanResponseFragment.PlanResponse) {
    writer.name("result")
    PlanAdapter.obj().toJson(writer, customScalarAdapters, value.result)
    writer.name("status")
    StringAdapter.toJson(writer, customScalarAdapters, value.status)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "result",
    "status"
  )
}
