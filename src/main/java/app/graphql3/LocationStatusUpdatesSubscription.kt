/*
 * Describes a GraphQL subscription on locationStatusUpdates for one location, with each event
 * echoing back a location string. The location property is the only variable, and
 * serializeVariables hands it to LocationInputAdapter4. Because this is a data class,
 * subscriptions built for the same location are equal.
 */
package app.graphql3

import app.graphql.LocationStatusUpdatesSelection
import app.graphql.adapter.LocationInputAdapter4
import app.graphql.adapter.LocationStatusUpdatesAdapter
import app.graphql2.SubscriptionFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class LocationStatusUpdatesSubscription(val location: String) :
    Subscription<LocationStatusUpdatesSubscription.Data> {
    override fun id(): String = "ea0ebb244d2defb6bf9b203032ac867b1171a5ac06733e6a544f3d58e516e3b8"

    override fun document(): String = document

    override fun adapter(): Adapter<Data> =
        LocationStatusUpdatesAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The document declares $location as String!, matching the non-null Kotlin property
        // written here.
        LocationInputAdapter4.writeLocation(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", SubscriptionFields.subscriptionType)
            .selections(LocationStatusUpdatesSelection.instance.selections)
            .build()

    /**
     * Both the update object and its location may be null in a decoded event, so readers must
     * check each level.
     */
    data class Data(val locationStatusUpdates: LocationStatusUpdates?) :
        Subscription.Data

    data class LocationStatusUpdates(val location: String?)

    override fun name(): String = "LocationStatusUpdates"

    companion object {
        val document: String
            get() = "subscription LocationStatusUpdates(${'$'}location: String!) { locationStatusUpdates(location: ${'$'}location) { location } }"
    }
}
