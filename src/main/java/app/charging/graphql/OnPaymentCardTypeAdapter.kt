/*
 * Reads and writes the payment-card details of a payment method: a network name plus expiry year
 * and month. fromJson fills the three nullable fields by their position in RESPONSE_NAMES, stops
 * at the first unmatched name, then builds OnPaymentCardType. toJson delegates to writeFields,
 * which emits the pairs without an enclosing object, so PaymentMethodDetailsAdapter can merge them
 * into its own.
 */
package app.charging.graphql

import app.charging.graphql.PaymentMethod.OnPaymentCardType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OnPaymentCardTypeAdapter : Adapter<OnPaymentCardType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnPaymentCardType {
    var paymentNetwork: String? = null
    // Year and month are kept as separate nullable Ints exactly as received.
    var expiryYear: Int? = null
    var expiryMonth: Int? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> paymentNetwork = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> expiryYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> expiryMonth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return OnPaymentCardType(
        paymentNetwork = paymentNetwork,
        expiryYear = expiryYear,
        expiryMonth = expiryMonth
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OnPaymentCardType) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnPaymentCardType
  ) {
    writer.name("paymentNetwork")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentNetwork)

    writer.name("expiryYear")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.expiryYear)

    writer.name("expiryMonth")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.expiryMonth)
  }

  /**
   * Index order here must match the when branches above: index 1 is expiryYear and 2 is
   * expiryMonth.
   */
  private val RESPONSE_NAMES = listOf( "paymentNetwork", "expiryYear", "expiryMonth" )
}
