/*
 * Converts a subscription membership of SubscriptionOffersQuery between JSON and its model. The
 * three timestamps go through ValueScalarAdapter into kotlinx.datetime Instant values and may be
 * null, while the id and the two flags are plain required values. fromJson collects everything
 * into locals before checking the required fields, and toJson writes all six names in list order.
 */
package app.graphql.adapter



import kotlinx.datetime.Instant
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import app.data.latlng.ValueScalarAdapter
import app.graphql3.SubscriptionOffersQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
object SubscriptionAdapter : Adapter<SubscriptionOffersQuery.SubscriptionMembership> {
    /**
     * Each name's position is its when branch: for example, "activeTo" is 1 and "trialEnd" is 5.
     */
    private val RESPONSE_NAMES = listOf("pk", "activeTo", "currentPeriodEnd", "isActive", "pendingCancellation", "trialEnd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOffersQuery.SubscriptionMembership {
        var pk: Int? = null
        var activeTo: Instant? = null
        var currentPeriodEnd: Instant? = null
        var isActive: Boolean? = null
        var pendingCancellation: Boolean? = null
        var trialEnd: Instant? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read with the non-null IntAdapter, unlike the timestamps, which are wrapped in
                // nullable().
                0 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
                // nullable() returns null for a JSON null timestamp instead of passing it to
                // ValueScalarAdapter.
                1 -> activeTo = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> currentPeriodEnd = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> pendingCancellation = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> trialEnd = ValueScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // pk, isActive and pendingCancellation must have appeared, or missingField throws. A
        // membership with no trial, where "trialEnd" is null or absent, still builds with trialEnd
        // = null.
        return SubscriptionOffersQuery.SubscriptionMembership(
          pk = pk ?: missingField(reader, "pk"),
          activeTo = activeTo,
          currentPeriodEnd = currentPeriodEnd,
          isActive = isActive ?: missingField(reader, "isActive"),
          pendingCancellation = pendingCancellation ?: missingField(reader, "pendingCancellation"),
          trialEnd = trialEnd
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOffersQuery.SubscriptionMembership) {
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("activeTo")
        // A null timestamp is written as JSON null by the nullable wrapper.
        ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.activeTo)
        writer.name("currentPeriodEnd")
        ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.currentPeriodEnd)
        writer.name("isActive")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
        writer.name("pendingCancellation")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.pendingCancellation)
        writer.name("trialEnd")
        ValueScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.trialEnd)
    }
}
