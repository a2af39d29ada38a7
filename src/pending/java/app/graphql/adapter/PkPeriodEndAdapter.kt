package app.graphql.adapter

import app.data.latlng.ValueScalarAdapter
import app.graphql3.PaymentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import datetime.Timestamp

/**
 * Adapter for a subscription membership: pk is required, and currentPeriodEnd is an optional
 * Timestamp.
 */
object PkPeriodEndAdapter: Adapter<PaymentQuery.SubscriptionMembership> {

  private val RESPONSE_KEYS = listOf("pk", "currentPeriodEnd")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PaymentQuery.SubscriptionMembership {
    var pk: Int? = null
    var currentPeriodEnd: Timestamp? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
        // Timestamp conversion is left to ValueScalarAdapter; nullable() lets a JSON null through
        // without calling it.
        1 -> currentPeriodEnd = ValueScalarAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // pk must be present, and no default of 0 is used; a missing currentPeriodEnd simply stays
    // null.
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
