package app.graphql.adapter

import app.graphql3.ReferAFriendQuery
import java.math.BigDecimal

public object MoneyAdapter2 : i6.a_2<ReferAFriendQuery.UserReferralTotal> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "value",
    "currency"
  )


  public override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      ReferAFriendQuery.UserReferralTotal {
    var value: BigDecimal? = null

    var currency: String? = null

    while (true) {
      when (reader.x2(RESPONSE_NAMES)) {
        // value goes through g6.a_2.a rather than an i6.b_2 adapter. The write side uses the same
        // object, so change both together.
        0 -> value = g6.a_2.a.a(reader, customScalarAdapters)
        1 -> currency = i6.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. An object with only "currency" sends "value" to i6.f_2.a instead
    // of building a total with a null amount.
    return ReferAFriendQuery.UserReferralTotal(value ?: i6.f_2.a(reader, "value"),
        currency ?: i6.f_2.a(reader, "currency"))
  }

  public override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: ReferAFriendQuery.UserReferralTotal,
  ) {
    writer.b1("value")
    g6.a_2.a.d(writer, customScalarAdapters, value.value)

    writer.b1("currency")
    i6.b_2.a.b(writer, customScalarAdapters, value.currency)
  }
}
