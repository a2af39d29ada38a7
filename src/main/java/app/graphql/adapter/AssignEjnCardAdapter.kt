/*
 * Reads and writes the top-level data of the card-assignment mutation, whose only field is
 * assignEjnCard. fromJson reads that field through SuccessResultAdapter3, wrapped by obj() to
 * enter and leave the nested object and by nullable() so a JSON null becomes a null property;
 * toJson writes the key back through the same chain.
 */
package app.graphql.adapter

import app.graphql3.AssignJuiceCardMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AssignEjnCardAdapter: Adapter<AssignJuiceCardMutation.Data> {

  private val RESPONSE_KEYS = listOf("assignEjnCard")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): AssignJuiceCardMutation.Data {
    var assignCard: AssignJuiceCardMutation.AssignEjnCard? = null
    while (true) {
      // The loop returns on the first index outside RESPONSE_KEYS, so an absent key leaves
      // assignCard null with no missingField check.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> assignCard = SuccessResultAdapter3.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else ->
          return AssignJuiceCardMutation.Data(
              assignEjnCard = assignCard)
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AssignJuiceCardMutation.Data
  ) {
    writer.name("assignEjnCard")
    SuccessResultAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.assignEjnCard)
  }
}
