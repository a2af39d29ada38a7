package app.graphql.adapter


import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.ReferAFriendQuery

public object CompletedInputAdapter {
  // Writes the operation's variables.
  public fun writeCompletedInput(
    writer: JsonWriter,
    `value`: ReferAFriendQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("completed")
    // completed is always written, through the same BooleanAdapter used for the profile flags.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.completed)
  }
}
