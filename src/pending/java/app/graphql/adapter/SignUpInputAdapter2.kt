package app.graphql.adapter

import app.graphql3.SignUpMutation

public object SignUpInputAdapter2 {
  // Writes the operation's variables; optional codes only when present.
  public fun writeSignUpInput(
    writer: m6.g_2,
    `value`: SignUpMutation,
    customScalarAdapters: i6.z_2,
    withDefaultValues: Boolean,
  ) {
    // The first four keys are written every time, in this order.
    writer.b1("countryCode")
    i6.b_2.a.b(writer, customScalarAdapters, value.countryCode)

    writer.b1("firstName")
    i6.b_2.a.b(writer, customScalarAdapters, value.firstName)

    writer.b1("lastName")
    i6.b_2.a.b(writer, customScalarAdapters, value.lastName)

    writer.b1("verificationToken")
    i6.b_2.a.b(writer, customScalarAdapters, value.verificationToken)

    // referralCode and campaignCode are written only when they are i6.W_2.c_2. Any other value
    // leaves the key out entirely instead of writing it empty.
    if (value.referralCode is i6.W_2.c_2) {
      writer.b1("referralCode")
      i6.b_2.e(i6.b_2.i).d(writer, customScalarAdapters, value.referralCode)
    }

    if (value.campaignCode is i6.W_2.c_2) {
      writer.b1("campaignCode")
      i6.b_2.e(i6.b_2.i).d(writer, customScalarAdapters, value.campaignCode)
    }
  }
}
