/*
 * Converts a credit payment's reward, with its value, currency and creation time, to and from
 * PaymentFragment.OnCreditPaymentType. The currency is a nested object handled by CurrencyAdapter2
 * through obj(). A missing isoCode therefore fails inside that nested read, before this adapter's
 * own checks run.
 */
package app.charging.graphql


import kotlinx.datetime.Instant
import app.data.latlng.ValueScalarAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.math.BigDecimal
import app.graphql.adapter.BigDecimalAdapter

internal object RewardAdapter : Adapter<PaymentFragment.OnCreditPaymentType> {
  /**
   * This order fixes the indices 0, 1 and 2 used by the when branches, and the order in which
   * toJson writes names.
   */
  private val fieldNames = listOf("rewardValue", "currency", "createdAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment.OnCreditPaymentType {
    var rewardValue: BigDecimal? = null
    var currency: PaymentFragment.Currency1? = null
    var createdAt: Instant? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // rewardValue has no nullable() wrapper, unlike soc and kwh in IxvoVoAdapter.
        0 -> rewardValue = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
        1 -> currency = CurrencyAdapter2.obj().fromJson(reader, customScalarAdapters)
        2 -> createdAt = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required. For example, a JSON object with only rewardValue and currency
    // fails here, naming createdAt.
    return PaymentFragment.OnCreditPaymentType(
      rewardValue = rewardValue ?: missingField(reader, "rewardValue"),
      currency = currency ?: missingField(reader, "currency"),
      createdAt = createdAt ?: missingField(reader, "createdAt")
    )
  }

  /**
   * Like the other adapters here, it writes names into an object the caller has already begun.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment.OnCreditPaymentType) {
    writer.name("rewardValue")
    BigDecimalAdapter.toJson(writer, customScalarAdapters, value.rewardValue)
    writer.name("currency")
    CurrencyAdapter2.obj().toJson(writer, customScalarAdapters, value.currency)
    writer.name("createdAt")
    ValueScalarAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }
}
