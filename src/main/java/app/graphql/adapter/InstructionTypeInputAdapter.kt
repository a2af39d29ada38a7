/*
 * Writes the single required instructionType variable of the payment instruction mutation as a
 * string field into an object the caller has opened. It has no Optional check, so the key is
 * always written.
 */
package app.graphql.adapter

import app.graphql3.GetEmbeddedSecretForNewPaymentInstructionMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object InstructionTypeInputAdapter {
    fun write(writer: JsonWriter, value: GetEmbeddedSecretForNewPaymentInstructionMutation, customScalarAdapters: CustomScalarAdapters, emitDefaults: Boolean) {
      writer.name("instructionType")
      StringAdapter.toJson(writer, customScalarAdapters, value.instructionType)
    }
  }
