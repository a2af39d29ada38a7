/*
 * Converts a subscription membership between JSON and PaymentQuery.SubscriptionMembership.
 * fromJson collects pk with IntAdapter and currentPeriodEnd with ValueScalarAdapter in whatever
 * order they arrive, then requires pk. toJson writes pk first and currentPeriodEnd second, passing
 * a null period end straight through nullable().
 */
package app.graphql.adapter


import kotlinx.datetime.Instant
import app.data.latlng.ValueScalarAdapter
import app.graphql3.PaymentQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
/**
 * Adapter for a subscription membership: pk is required, and currentPeriodEnd is an optional
 * Instant.
 */
object PkPeriodEndAdapter: Adapter<PaymentQuery.SubscriptionMembership> {

  private val RESPONSE_KEYS = listOf("pk", "currentPeriodEnd")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PaymentQuery.SubscriptionMembership {
    var pk: Int? = null
    var currentPeriodEnd: Instant? = null
    // Unknown keys do not stop the loop early; it ends when selectName gives an index outside
    // RESPONSE_KEYS.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
        // Instant conversion is left to ValueScalarAdapter; nullable() lets a JSON null through
        // without calling it.
        1 -> currentPeriodEnd = ValueScalarAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing pk raises missingField, while a missing currentPeriodEnd stays null, so the period
    // end is optional both as an absent key and as a JSON null.
    return PaymentQuery.SubscriptionMembership(
        pk = pk ?: missingField(reader, "pk"),
        currentPeriodEnd = currentPeriodEnd)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentQuery.SubscriptionMembership
  ) {
    writer.name("pk")
    IntAdapter.toJson(writer, customScalarAdapters, value.pk)

    writer.name("currentPeriodEnd")
    ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.currentPeriodEnd)
  }
}
