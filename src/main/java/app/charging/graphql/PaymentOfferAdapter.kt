/*
 * Reads and writes a SubscriptionOffer from PaymentFragment: an offer with an id, gross and net
 * fees, a currency code, an operator and a short summary. fromJson collects the six fields by
 * their index in RESPONSE_NAMES and then requires every one of them. writeFields emits them in the
 * same order, using BigDecimalAdapter for the fees and BrandAdapter for the nested operator.
 */
package app.charging.graphql

import app.graphql.adapter.BigDecimalAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.math.BigDecimal
import app.charging.graphql.PaymentFragment.Operator
import app.charging.graphql.PaymentFragment.SubscriptionOffer

object PaymentOfferAdapter : Adapter<SubscriptionOffer> {
    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): SubscriptionOffer {
      var id: String? = null
      var grossFee: BigDecimal? = null
      var netFee: BigDecimal? = null
      var currencyCode: String? = null
      var operator: Operator? = null
      var shortOfferSummary: String? = null

      // The loop stops at the first name selectName does not match, so any field not yet read
      // stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> grossFee = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
          2 -> netFee = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
          3 -> currencyCode = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps BrandAdapter so the operator is read as a nested JSON object, with the
          // object's begin and end handled around it.
          4 -> operator = BrandAdapter.obj().fromJson(reader, customScalarAdapters)
          5 -> shortOfferSummary = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All six fields are required: the first null one, checked in this order, goes to
      // missingField, which throws and names that field.
      return SubscriptionOffer(
          id = id ?: missingField(reader, "id"),
          grossFee = grossFee ?: missingField(reader, "grossFee"),
          netFee = netFee ?: missingField(reader, "netFee"),
          currencyCode = currencyCode ?: missingField(reader, "currencyCode"),
          operator = operator ?: missingField(reader, "operator"),
          shortOfferSummary = shortOfferSummary ?: missingField(reader, "shortOfferSummary")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionOffer,
    ) {
      writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionOffer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("grossFee")
      BigDecimalAdapter.toJson(writer, customScalarAdapters, value.grossFee)

      writer.name("netFee")
      BigDecimalAdapter.toJson(writer, customScalarAdapters, value.netFee)

      writer.name("currencyCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)

      writer.name("operator")
      BrandAdapter.obj().toJson(writer, customScalarAdapters, value.operator)

      writer.name("shortOfferSummary")
      StringAdapter.toJson(writer, customScalarAdapters, value.shortOfferSummary)
    }

    /**
     * Index order must match the when branches: 1 and 2 are the fees read with BigDecimalAdapter,
     * and 4 is the operator.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "grossFee",
        "netFee",
        "currencyCode",
        "operator",
        "shortOfferSummary"
    )
}
