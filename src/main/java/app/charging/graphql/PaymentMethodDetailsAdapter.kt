/*
 * Reads and writes the details object of a payment method, whose concrete shape depends on its
 * __typename. fromJson reads __typename and identifier, then checks three type conditions. For
 * each condition that matches, it rewinds the reader and hands the same object to the matching
 * On*Adapter. writeFields writes the common fields and then calls the matching adapters'
 * writeFields, so all fields land in one flat JSON object.
 */
package app.charging.graphql

import app.charging.graphql.PaymentMethod.OnDirectDebitType
import app.charging.graphql.PaymentMethod.OnGenericPaymentMethodDetailsType
import app.charging.graphql.PaymentMethod.OnPaymentCardType
import app.charging.graphql.PaymentMethod.PaymentMethodDetails
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object PaymentMethodDetailsAdapter : Adapter<PaymentMethodDetails> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentMethodDetails {
    var __typename: String? = null
    var identifier: String? = null
    var onDirectDebitType: OnDirectDebitType? = null
    var onGenericPaymentMethodDetailsType: OnGenericPaymentMethodDetailsType? = null
    var onPaymentCardType: OnPaymentCardType? = null

    // The loop consumes only __typename and identifier; any other name stops it, and the
    // type-specific fields are read later after a rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without __typename no type condition can be evaluated, so parsing fails here with an
    // IllegalStateException.
    check(__typename != null) { "__typename was not found" }
    // Example: for __typename "PaymentCardType" only the third check passes. After rewinding,
    // OnPaymentCardTypeAdapter reads paymentNetwork, expiryYear and expiryMonth, while
    // onDirectDebitType and onGenericPaymentMethodDetailsType stay null.
    if (possibleTypes("DirectDebitType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // rewind puts the reader back at the start of this object, so the sub-adapter's own loop can
      // find its fields by name.
      reader.rewind()
      onDirectDebitType = OnDirectDebitTypeAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("GenericPaymentMethodDetailsType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onGenericPaymentMethodDetailsType =
          OnGenericPaymentMethodDetailsTypeAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("PaymentCardType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onPaymentCardType = OnPaymentCardTypeAdapter.fromJson(reader, customScalarAdapters)
    }

    return PaymentMethodDetails(
        __typename = __typename,
        identifier = identifier,
        onDirectDebitType = onDirectDebitType,
        onGenericPaymentMethodDetailsType = onGenericPaymentMethodDetailsType,
        onPaymentCardType = onPaymentCardType
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PaymentMethodDetails) {
    writeFields(writer, customScalarAdapters, value)
  }

  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentMethodDetails
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("identifier")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)

    // Each present part adds its pairs directly after identifier, inside the object the caller is
    // writing.
    if(value.onDirectDebitType != null) {
      OnDirectDebitTypeAdapter.writeFields(writer, customScalarAdapters, value.onDirectDebitType)
    }
    if(value.onGenericPaymentMethodDetailsType != null) {
      OnGenericPaymentMethodDetailsTypeAdapter.writeFields(writer, customScalarAdapters, value.onGenericPaymentMethodDetailsType)
    }
    if(value.onPaymentCardType != null) {
      OnPaymentCardTypeAdapter.writeFields(writer, customScalarAdapters, value.onPaymentCardType)
    }
  }

  /**
   * Positions here are the indices checked in the loop: 0 is __typename and 1 is identifier.
   */
  private val RESPONSE_NAMES = listOf( "__typename", "identifier")
}
