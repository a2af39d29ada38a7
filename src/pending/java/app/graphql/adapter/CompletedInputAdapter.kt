package app.graphql.adapter

import app.graphql3.ReferAFriendQuery

public object CompletedInputAdapter {
  // Writes the operation's variables.
  public fun writeCompletedInput(
    writer: m6.g_2,
    `value`: ReferAFriendQuery,
    customScalarAdapters: i6.z_2,
    withDefaultValues: Boolean,
  ) {
    writer.b1("completed")
    // completed is always written, through the same i6.b_2.f used for the profile flags.
    i6.b_2.f.b(writer, customScalarAdapters, value.completed)
  }
}
