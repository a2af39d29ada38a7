/*
 * Builds a combined charging session from one JSON object in two passes. The first pass picks out
 * only __typename. After rewind, IxvoVoAdapter parses the fragment fields from the start of the
 * same object, which relies on CombinedChargingSessionAdapter supplying a buffered reader through
 * obj(true). toJson writes __typename and then lets IxvoVoAdapter add its fields to the same
 * object.
 */
package app.graphql.adapter

import app.charging.graphql.IxvoVoAdapter
import app.graphql3.ChargingSessionQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Adapter for a charging session that carries __typename plus fields read by IxvoVoAdapter
 * from the same JSON object.
 */
object TypedFragmentAdapter3: Adapter<ChargingSessionQuery.CombinedChargingSession> {

  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ChargingSessionQuery.CombinedChargingSession {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the same object
    reader.rewind()
    val sessionFragment = IxvoVoAdapter.fromJson(reader, customScalarAdapters)
    // The fragment is parsed before the __typename check, so missingField for an absent __typename
    // runs only after IxvoVoAdapter returns.
    return ChargingSessionQuery.CombinedChargingSession(
        __typename = typename ?: missingField(reader, "__typename"),
        sessionFragment = sessionFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargingSessionQuery.CombinedChargingSession
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No key name is written before this call, so IxvoVoAdapter's fields go directly into the
    // object that the caller opened.
    IxvoVoAdapter.toJson(writer, customScalarAdapters, value.sessionFragment)
  }
}
