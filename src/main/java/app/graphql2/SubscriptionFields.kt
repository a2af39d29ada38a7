/*
 * Holds the ObjectType named "Subscription" and three argument definitions built from bare names.
 * The "pk" and "remoteToken" here are values separate from the same-named ones in CommonFields.
 */
package app.graphql2


import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Subscription
abstract class SubscriptionFields {
    companion object {
        val subscriptionType = ObjectType.Builder("Subscription").build()
        val primaryKey = CompiledArgumentDefinition.Builder("pk").build()
        val location = CompiledArgumentDefinition.Builder("location").build()
        val remoteToken = CompiledArgumentDefinition.Builder("remoteToken").build()
    }
}
