/*
 * Reads and writes the generic payment-method details fragment, whose single field
 * stripePaymentMethodType is required. fromJson loops over names from RESPONSE_NAMES until
 * selectName returns anything but 0. toJson delegates to writeFields, which writes the pair
 * without opening an object, so a parent adapter can inline it.
 */
package app.charging.graphql

import app.charging.graphql.PaymentMethod.OnGenericPaymentMethodDetailsType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object OnGenericPaymentMethodDetailsTypeAdapter : Adapter<OnGenericPaymentMethodDetailsType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnGenericPaymentMethodDetailsType {
    var stripePaymentMethodType: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> stripePaymentMethodType = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The model field is a non-null String, so a key that never appeared goes to Apollo's
    // missingField, which throws instead of building the object.
    return OnGenericPaymentMethodDetailsType(
        stripePaymentMethodType = stripePaymentMethodType ?: missingField(reader, "stripePaymentMethodType")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OnGenericPaymentMethodDetailsType) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnGenericPaymentMethodDetailsType
  ) {
    writer.name("stripePaymentMethodType")
    StringAdapter.toJson(writer, customScalarAdapters, value.stripePaymentMethodType)
  }

  private val RESPONSE_NAMES = listOf( "stripePaymentMethodType" )
}
