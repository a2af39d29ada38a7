/*
 * Converts a subscription-period payment to and from
 * PaymentFragment.OnSubscriptionPeriodPaymentType: start and end instants, a nested subscription
 * offer, a last-period flag and a URL, all required. Instants go through ValueScalarAdapter, and
 * the offer goes through PaymentOfferAdapter wrapped by obj(). Each fromJson call builds fresh
 * locals, so nothing carries over between calls.
 */
package app.charging.graphql


import kotlinx.datetime.Instant
import app.data.latlng.ValueScalarAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object SubscriptionPeriodAdapter : Adapter<PaymentFragment.OnSubscriptionPeriodPaymentType> {
  /**
   * Positions 0 to 4 are tied to the when branches below. Changing an entry here so it no longer
   * matches the key in the JSON leaves that local null, which trips missingField.
   */
  private val fieldNames = listOf("startAt", "endAt", "subscriptionOffer", "isLastPeriod", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentFragment.OnSubscriptionPeriodPaymentType {
    var startAt: Instant? = null
    var endAt: Instant? = null
    var subscriptionOffer: PaymentFragment.SubscriptionOffer? = null
    var isLastPeriod: Boolean? = null
    var url: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> startAt = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
        1 -> endAt = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
        // The offer has no nullable() wrapper, so a JSON null offer is not mapped to a null
        // property the way optional fields in IxvoVoAdapter are.
        2 -> subscriptionOffer = PaymentOfferAdapter.obj().fromJson(reader, customScalarAdapters)
        3 -> isLastPeriod = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When isLastPeriod is false in the JSON, the field is still present. Only a missing key, not
    // a false value, reaches missingField.
    return PaymentFragment.OnSubscriptionPeriodPaymentType(
      startAt = startAt ?: missingField(reader, "startAt"),
      endAt = endAt ?: missingField(reader, "endAt"),
      subscriptionOffer = subscriptionOffer ?: missingField(reader, "subscriptionOffer"),
      isLastPeriod = isLastPeriod ?: missingField(reader, "isLastPeriod"),
      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentFragment.OnSubscriptionPeriodPaymentType) {
    writer.name("startAt")
    ValueScalarAdapter.toJson(writer, customScalarAdapters, value.startAt)
    writer.name("endAt")
    ValueScalarAdapter.toJson(writer, customScalarAdapters, value.endAt)
    writer.name("subscriptionOffer")
    PaymentOfferAdapter.obj().toJson(writer, customScalarAdapters, value.subscriptionOffer)
    writer.name("isLastPeriod")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLastPeriod)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
