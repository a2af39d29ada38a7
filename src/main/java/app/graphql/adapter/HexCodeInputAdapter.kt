/*
 * Writes the card-assignment mutation's variables to JSON; the only one is hexCode, always written
 * as a plain string under its own key.
 */
package app.graphql.adapter

import app.graphql3.AssignJuiceCardMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object HexCodeInputAdapter {
  fun JsonWriter.writeHexCodeInput(
    `value`: AssignJuiceCardMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    this.name("hexCode")
    StringAdapter.toJson(this, customScalarAdapters, value.hexCode)
  }
}
