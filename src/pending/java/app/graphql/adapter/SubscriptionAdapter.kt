package app.graphql.adapter

import app.data.latlng.ValueScalarAdapter
import app.graphql3.SubscriptionOffersQuery
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter
import i6.Adapter
import i6.Assertions
import sq.Timestamp

object SubscriptionAdapter : Adapter<SubscriptionOffersQuery.SubscriptionMembership> {
    /**
     * The indices in the when below follow this order: pk is 0 and trialEnd is 5.
     */
    private val RESPONSE_NAMES = listOf("pk", "activeTo", "currentPeriodEnd", "isActive", "pendingCancellation", "trialEnd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionOffersQuery.SubscriptionMembership {
        var pk: Int? = null
        var activeTo: Timestamp? = null
        var currentPeriodEnd: Timestamp? = null
        var isActive: Boolean? = null
        var pendingCancellation: Boolean? = null
        var trialEnd: Timestamp? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pk = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                // The three timestamps may be null; only non-null values go through
                // ValueScalarAdapter.
                1 -> activeTo = Adapters.nullable(ValueScalarAdapter).fromJson(reader, customScalarAdapters)
                2 -> currentPeriodEnd = Adapters.nullable(ValueScalarAdapter).fromJson(reader, customScalarAdapters)
                // isActive and pendingCancellation use the non-null BooleanAdapter, unlike the
                // nullable timestamps.
                3 -> isActive = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> pendingCancellation = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> trialEnd = Adapters.nullable(ValueScalarAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // pk, isActive and pendingCancellation are required, but false or 0 still counts as
        // present. A response with pk 3 and isActive false but no pendingCancellation goes to
        // missingField.
        return SubscriptionOffersQuery.SubscriptionMembership(
          pk = pk ?: Assertions.missingField(reader, "pk"),
          activeTo = activeTo,
          currentPeriodEnd = currentPeriodEnd,
          isActive = isActive ?: Assertions.missingField(reader, "isActive"),
          pendingCancellation = pendingCancellation ?: Assertions.missingField(reader, "pendingCancellation"),
          trialEnd = trialEnd
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionOffersQuery.SubscriptionMembership) {
        writer.name("pk")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("activeTo")
        Adapters.nullable(ValueScalarAdapter).toJson(writer, customScalarAdapters, value.activeTo)
        writer.name("currentPeriodEnd")
        Adapters.nullable(ValueScalarAdapter).toJson(writer, customScalarAdapters, value.currentPeriodEnd)
        writer.name("isActive")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
        writer.name("pendingCancellation")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.pendingCancellation)
        writer.name("trialEnd")
        Adapters.nullable(ValueScalarAdapter).toJson(writer, customScalarAdapters, value.trialEnd)
    }
}
