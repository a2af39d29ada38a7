package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.AddKrakenMembershipMutation

public object AccountIdInputAdapter {
  // Writes the operation's variables.
  public fun writeAccountIdInput(
    writer: JsonWriter,
    `value`: AddKrakenMembershipMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("accountId")
    // accountId goes through IntAdapter, not the StringAdapter used for the string keys elsewhere.
    IntAdapter.toJson(writer, customScalarAdapters, value.accountId)
  }
}
