package app.graphql.adapter

import app.graphql3.PaymentQuery

/**
 * Like ChargingNetworkBrandAdapter, plus __typename. pk and logoDark may stay null, while name and
 * __typename go to the fallback call when absent.
 */
object ChargingNetworkAdapter : i6.a_2<PaymentQuery.Operator1> {
  private val RESPONSE_FIELDS = listOf(
  "pk",
  "logoDark",
  "name",
  "__typename"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      PaymentQuery.Operator1 {
    var _pk: kotlin.Int? = null
    var _logoDark: kotlin.String? = null
    var _name: kotlin.String? = null
    var _typename: kotlin.String? = null
    while (true) {
      // Indices follow RESPONSE_FIELDS, where __typename is last, not first.
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _pk = i6.b_2.k.a(reader, customScalarAdapters)
        1 -> _logoDark = i6.b_2.i.a(reader, customScalarAdapters)
        2 -> _name = i6.b_2.a.a(reader, customScalarAdapters)
        3 -> _typename = i6.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return PaymentQuery.Operator1(
      pk = _pk,
      logoDark = _logoDark,
      name = _name ?: i6.f_2.a(reader, "name"),
      typename = _typename ?: i6.f_2.a(reader, "__typename")
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: PaymentQuery.Operator1,
  ) {
    // Keys are written in the order of RESPONSE_FIELDS.
    writer.b1("pk")
    i6.b_2.k.b(writer, customScalarAdapters, value.pk)
    writer.b1("logoDark")
    i6.b_2.i.b(writer, customScalarAdapters, value.logoDark)
    writer.b1("name")
    i6.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.b1("__typename")
    i6.b_2.a.b(writer, customScalarAdapters, value.typename)
  }
}
