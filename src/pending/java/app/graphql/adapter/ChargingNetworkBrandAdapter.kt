package app.graphql.adapter

import app.graphql3.PaymentQuery

/**
 * Operator without __typename. pk and logoDark may be null, but name has a fallback call when
 * absent.
 */
object ChargingNetworkBrandAdapter : i6.a_2<PaymentQuery.Operator> {
  private val RESPONSE_FIELDS = listOf(
  "pk",
  "logoDark",
  "name"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      PaymentQuery.Operator {
    var _pk: kotlin.Int? = null
    var _logoDark: kotlin.String? = null
    var _name: kotlin.String? = null
    while (true) {
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _pk = i6.b_2.k.a(reader, customScalarAdapters)
        1 -> _logoDark = i6.b_2.i.a(reader, customScalarAdapters)
        2 -> _name = i6.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return PaymentQuery.Operator(
      pk = _pk,
      logoDark = _logoDark,
      name = _name ?: i6.f_2.a(reader, "name")
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: PaymentQuery.Operator,
  ) {
    // Keys follow the order of RESPONSE_FIELDS; ChargingNetworkAdapter also writes __typename
    // last.
    writer.b1("pk")
    i6.b_2.k.b(writer, customScalarAdapters, value.pk)
    writer.b1("logoDark")
    i6.b_2.i.b(writer, customScalarAdapters, value.logoDark)
    writer.b1("name")
    i6.b_2.a.b(writer, customScalarAdapters, value.name)
  }
}
