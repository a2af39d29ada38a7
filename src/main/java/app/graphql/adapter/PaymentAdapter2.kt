/*
 * Converts one payment of PaymentQuery between JSON and PaymentQuery.Payment. fromJson gathers six
 * fields in any order, delegating currency, paymentSource and paymentRecord to their own adapters.
 * It then requires every field except paymentRecord. write emits all six in NAMES order, using the
 * same wrapper for each field as fromJson.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.PaymentQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PaymentAdapter2 : Adapter<PaymentQuery.Payment> {
  /**
   * Each position in this list is a case number in fromJson. For example, "grossAmount" is 2 and
   * "taxAmount" is 3, both read as Int, so reordering the list without changing the branches would
   * swap the two amounts.
   */
  private val NAMES: List<String> = listOf(
    "pk",
    "currency",
    "grossAmount",
    "taxAmount",
    "paymentSource",
    "paymentRecord"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentQuery.Payment,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentQuery.Payment {
    var _pk: Int? = null
    var _currency: PaymentQuery.Currency? = null
    var _grossAmount: Int? = null
    var _taxAmount: Int? = null
    var _paymentSource: PaymentQuery.PaymentSource? = null
    var _paymentRecord: PaymentQuery.PaymentRecord? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> _pk = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj() opens and closes the nested currency object around CurrencyAdapter.
        1 -> _currency = CurrencyAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> _grossAmount = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _taxAmount = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the whole nested object before handing it on, which an adapter that
        // rewinds the reader needs.
        4 -> _paymentSource = PaymentTypeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // paymentRecord is wrapped in nullable() and has no missingField check below, so both an
        // absent key and a JSON null yield a null record.
        5 -> _paymentRecord = PaymentRecordAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val pk = _pk
    // Each required field throws through missingField when absent or null. The checks run in NAMES
    // order, so if pk and currency are both missing, the error names pk.
    if (pk == null) {
      missingField(reader, "pk")
    }
    val currency = _currency
    if (currency == null) {
      missingField(reader, "currency")
    }
    val grossAmount = _grossAmount
    if (grossAmount == null) {
      missingField(reader, "grossAmount")
    }
    val taxAmount = _taxAmount
    if (taxAmount == null) {
      missingField(reader, "taxAmount")
    }
    val paymentSource = _paymentSource
    if (paymentSource == null) {
      missingField(reader, "paymentSource")
    }
    return PaymentQuery.Payment(
      pk = pk,
      currency = currency,
      grossAmount = grossAmount,
      taxAmount = taxAmount,
      paymentSource = paymentSource,
      paymentRecord = _paymentRecord
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentQuery.Payment,
  ) {
    writer.name("pk")
    IntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("currency")
    CurrencyAdapter.obj().toJson(writer, customScalarAdapters, value.currency)

    writer.name("grossAmount")
    IntAdapter.toJson(writer, customScalarAdapters, value.grossAmount)

    writer.name("taxAmount")
    IntAdapter.toJson(writer, customScalarAdapters, value.taxAmount)

    writer.name("paymentSource")
    // Written with the same buffered obj(true) wrapper it is read with.
    PaymentTypeAdapter.obj(true).toJson(writer, customScalarAdapters, value.paymentSource)

    writer.name("paymentRecord")
    PaymentRecordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentRecord)
  }
}
