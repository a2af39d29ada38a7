package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql3.ReferAFriendQuery
import java.math.BigDecimal

public object MoneyAdapter2 : Adapter<ReferAFriendQuery.UserReferralTotal> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "value",
    "currency"
  )


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReferAFriendQuery.UserReferralTotal {
    var value: BigDecimal? = null

    var currency: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // value goes through BigDecimalAdapter.a rather than an i6.b_2 adapter. The write side uses the same
        // object, so change both together.
        0 -> value = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
        1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. An object with only "currency" sends "value" to i6.f_2.a instead
    // of building a total with a null amount.
    return ReferAFriendQuery.UserReferralTotal(value ?: missingField(reader, "value"),
        currency ?: missingField(reader, "currency"))
  }

  public override fun toJson(writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReferAFriendQuery.UserReferralTotal,
  ) {
    writer.name("value")
    BigDecimalAdapter.toJson(writer, customScalarAdapters, value.value)

    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }
}
