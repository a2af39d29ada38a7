package app.graphql.adapter

import app.graphql3.AllPaymentsQuery

/**
 * Top-level data for AllPaymentsQuery. allPayments is nullable, so a response without it yields
 * Data with a null field.
 */
object AllPaymentsAdapter : i6.a_2<AllPaymentsQuery.Data> {
  private val RESPONSE_FIELDS = listOf(
  "allPayments"
)
  override fun a(reader: m6.f_2, customScalarAdapters: i6.z_2):
      AllPaymentsQuery.Data {
    var _allPayments: AllPaymentsQuery.AllPayments? = null
    loop@ while (true) {
      when (reader.x2(RESPONSE_FIELDS)) {
        0 -> _allPayments = i6.b_2.b(i6.b_2.c(PagedConnectionAdapter)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return AllPaymentsQuery.Data(
      allPayments = _allPayments
    )
  }

  override fun b(
    writer: m6.g_2,
    customScalarAdapters: i6.z_2,
    value: AllPaymentsQuery.Data,
  ) {
    writer.b1("allPayments")
    // Uses the same adapter chain as the read branch.
    i6.b_2.b(i6.b_2.c(PagedConnectionAdapter)).b(writer, customScalarAdapters, value.allPayments)
  }
}
