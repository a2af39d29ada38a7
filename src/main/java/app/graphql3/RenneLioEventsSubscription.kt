/*
 * Describes the RenneLioEvents subscription, which takes one location pk and receives iacEvent
 * updates for it. The runtime writes pk through LocationPkInputAdapter and builds the root field
 * on the subscription type from IacEventQuery's selections. Each incoming event is parsed by
 * IacEventAdapter into Data. Each event always reports status, duration and updatedAt, while kwh,
 * soc and approxSpend may be absent.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import app.graphql.IacEventQuery
import app.graphql.adapter.IacEventAdapter
import app.graphql.adapter.LocationPkInputAdapter
import app.graphql2.SessionStatus
import app.graphql2.SubscriptionFields
import java.math.BigDecimal
data class RenneLioEventsSubscription(val pk: Int) : Subscription<RenneLioEventsSubscription.Data> {
    // Response adapter
    override fun adapter(): Adapter<Data> {
        return IacEventAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "8c5f61f18cd157d33da5e0951269d30b3d643e0028f21067334a6b07784ee9af"
    }

    // Operation document
    override fun document(): String {
        return Companion.document()
    }

    // Variable serialization
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // $pk is declared Int! in the document, and the Int property cannot be null, so a value
        // for the variable is always available to write.
        LocationPkInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field with its selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", SubscriptionFields.subscriptionType)
            .selections(IacEventQuery.instance.selections)
            .build()
    }

    data class Data(
        val iacEvent: IacEvent?
    ) : Subscription.Data

    /**
     * kwh and soc are nullable BigDecimal, so a null from the server stays null rather than
     * becoming 0. Decimal values such as 12.345 keep their exact digits instead of passing through
     * a floating-point type.
     */
    data class IacEvent(
        val status: SessionStatus,
        val kwh: BigDecimal?,
        val duration: Int,
        val updatedAt: Instant,
        val soc: BigDecimal?,
        val approxSpend: ApproxSpend?
    )

    /**
     * ApproxSpend is nullable as a whole, but once present both amount and currency are required,
     * for example amount 3.50 with currency EUR.
     */
    data class ApproxSpend(
        val amount: BigDecimal,
        val currency: String
    )

    // Operation name
    override fun name(): String {
        return "RenneLioEvents"
    }

    companion object {
        fun document(): String {
            return "subscription RenneLioEvents(\$pk: Int!) { iacEvent(pk: \$pk) { status kwh duration updatedAt soc approxSpend { amount currency } } }"
        }
    }
}
