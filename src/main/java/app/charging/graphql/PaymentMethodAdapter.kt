/*
 * Parses and writes the PaymentSource model from PaymentFragment, which has a __typename, a pk and
 * three optional type-specific parts. fromJson first reads only __typename and pk. Then, for each
 * type condition that __typename satisfies, it rewinds the reader and lets a sub-adapter re-read
 * the same object into that part. writeFields writes the two common fields and then each non-null
 * part through its adapter's toJson.
 */
package app.charging.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import app.charging.graphql.PaymentFragment.*

object PaymentMethodAdapter : Adapter<PaymentSource> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentSource {
      var __typename: String? = null
      var pk: Int? = null
      var onCreditPaymentType: OnCreditPaymentType? = null
      var onSubscriptionPeriodPaymentType: OnSubscriptionPeriodPaymentType? = null
      var receiptPaymentTypeFragment: ReceiptPaymentType? = null

      // Only __typename and pk are matched here; the first other name ends the loop, leaving the
      // rest of the object for the sub-adapters.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides which parts get parsed, so without it the parse fails here with an
      // IllegalStateException from check.
      check(__typename != null) {
        "__typename was not found"
      }
      // evaluate is true when __typename is in the listed possible types. For example, __typename
      // "CreditPaymentType" fills onCreditPaymentType and leaves the other two parts null.
      if (possibleTypes("CreditPaymentType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns to the start of the current object so the sub-adapter sees every field,
        // including those the loop above skipped.
        reader.rewind()
        onCreditPaymentType = RewardAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SubscriptionPeriodPaymentType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSubscriptionPeriodPaymentType = SubscriptionPeriodAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ReceiptPaymentType").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        receiptPaymentTypeFragment = SessionItemAdapter.fromJson(reader, customScalarAdapters)
      }
      return PaymentSource(
          __typename = __typename,
          pk = pk,
          onCreditPaymentType = onCreditPaymentType,
          onSubscriptionPeriodPaymentType = onSubscriptionPeriodPaymentType,
          receiptPaymentTypeFragment = receiptPaymentTypeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaymentSource,
    ) {
      writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaymentSource,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("pk")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)

      // Each part is written through its adapter's toJson into the same output, so only the parts
      // present on the value appear.
      if (value.onCreditPaymentType != null) {
        RewardAdapter.toJson(writer, customScalarAdapters, value.onCreditPaymentType)
      }
      if (value.onSubscriptionPeriodPaymentType != null) {
        SubscriptionPeriodAdapter.toJson(writer, customScalarAdapters, value.onSubscriptionPeriodPaymentType)
      }
      if (value.receiptPaymentTypeFragment != null) {
        SessionItemAdapter.toJson(writer, customScalarAdapters, value.receiptPaymentTypeFragment)
      }
    }

    private val RESPONSE_NAMES = listOf(
        "__typename",
        "pk"
    )
}
