/*
 * Reads and writes PaymentFragment, passing its three nested objects to CurrencyDetailsAdapter2,
 * PaymentMethodAdapter and PaymentRecordAdapter through obj() wrappers and its scalars to built-in
 * adapters. fromJson collects six values from keys in any order and then requires five of them.
 * toJson writes all six in fieldNames order.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
/**
 * @see PaymentFragment
 */
object PaymentAdapter : Adapter<PaymentFragment> {
  /**
   * Indexes 0 to 5 select the branches of fromJson, so this list and those branches must change
   * together.
   */
  private val fieldNames = listOf(
    "id",
    "pk",
    "currency",
    "grossAmount",
    "paymentSource",
    "paymentRecord"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment {
    var id: String? = null
    var pk: Int? = null
    var currency: PaymentFragment.Currency? = null
    var grossAmount: Int? = null
    var paymentSource: PaymentFragment.PaymentSource? = null
    var paymentRecord: PaymentFragment.PaymentRecord? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)

        // obj() wraps CurrencyDetailsAdapter2 so that the braces of the nested object are handled
        // around its member parsing; toJson uses the same wrapper.
        2 -> currency = CurrencyDetailsAdapter2.obj().fromJson(reader, customScalarAdapters)

        3 -> grossAmount = IntAdapter.fromJson(reader, customScalarAdapters)

        // buffered object adapter
        4 -> paymentSource = PaymentMethodAdapter.obj(true).fromJson(reader, customScalarAdapters)

        // paymentRecord is the only field here wrapped by IntAdapter and the only nested object not
        // null-checked below, so it can be null in the result.
        5 -> paymentRecord = PaymentRecordAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // id, pk, currency, grossAmount and paymentSource are checked; pk here is read with IntAdapter,
    // unlike the pk of PaymentRecord and Operator, which use NullableIntAdapter and stay unchecked.
    if (id == null) {
      // missingField throws, so parsing stops at the first absent required key; with both id and
      // pk missing, only id is reported.
      missingField(reader, "id")
    }
    if (pk == null) {
      missingField(reader, "pk")
    }
    if (currency == null) {
      missingField(reader, "currency")
    }
    if (grossAmount == null) {
      missingField(reader, "grossAmount")
    }
    if (paymentSource == null) {
      missingField(reader, "paymentSource")
    }
    // A JSON null for paymentRecord is accepted by nullable() and passed through here as null, the
    // same as an absent key.
    return PaymentFragment(
      id = id,
      pk = pk,
      currency = currency,
      grossAmount = grossAmount,
      paymentSource = paymentSource,
      paymentRecord = paymentRecord
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("pk")
    IntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("currency")
    CurrencyDetailsAdapter2.obj().toJson(writer, customScalarAdapters, value.currency)

    writer.name("grossAmount")
    IntAdapter.toJson(writer, customScalarAdapters, value.grossAmount)

    writer.name("paymentSource")
    // Uses the same obj(true) form as fromJson, so the buffered setting matches in both
    // directions.
    PaymentMethodAdapter.obj(true).toJson(writer, customScalarAdapters, value.paymentSource)

    writer.name("paymentRecord")
    // nullable() writes a JSON null when value.paymentRecord is null, instead of handing null to
    // PaymentRecordAdapter.
    PaymentRecordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentRecord)
  }
}
