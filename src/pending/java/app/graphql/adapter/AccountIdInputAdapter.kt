package app.graphql.adapter

import operation.AddMembershipMutation

public object AccountIdInputAdapter {
  // Writes the operation's variables.
  public fun writeAccountIdInput(
    writer: m6.g_2,
    `value`: AddMembershipMutation,
    customScalarAdapters: i6.z_2,
    withDefaultValues: Boolean,
  ) {
    writer.b1("accountId")
    // accountId goes through i6.b_2.b, not the i6.b_2.a used for the string keys elsewhere.
    i6.b_2.b.b(writer, customScalarAdapters, value.accountId)
  }
}
