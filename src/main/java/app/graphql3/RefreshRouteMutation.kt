/*
 * Describes the RefreshRoute mutation, which takes a route id and asks the server to refresh that
 * route plan. serializeVariables writes routeId through RouteVariablesAdapter.writeVariables, and
 * the document places it as planUuid inside an inline routeParams object.
 * RefreshRoutePlanDataAdapter reads the reply into Data. When refreshRoutePlan is present, it
 * pairs the __typename with a PlanResponseFragment for the fragment's plan fields. Equality and
 * hashing of the mutation depend only on routeId.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.graphql.PlanResponseFragment
import app.graphql.RoutePlanRefreshSelections
import app.graphql.adapter.RefreshRoutePlanDataAdapter
import app.graphql.adapter.RouteVariablesAdapter
import app.graphql2.CommonFields

class RefreshRouteMutation(
    val routeId: String,
) : Mutation<RefreshRouteMutation.Data> {
    // Adapter for the response data
    override fun adapter(): Adapter<Data> = RefreshRoutePlanDataAdapter.obj()

    // Operation id
    override fun id(): String {
        return "0f417f67b801fe62ddc77770a2f61e63a82546a8f80255e73a6bb94c1d9ad8cc"
    }

    // Operation document
    override fun document(): String {
        // Shares text() with the companion, so the document can be read without an instance.
        return text()
    }

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ): Unit = writer.run { RouteVariablesAdapter.writeVariables(writer, this@RefreshRouteMutation, customScalarAdapters, withDefaults) }

    // Root field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
        .selections(RoutePlanRefreshSelections.INSTANCE.selections)
        .build()

    /**
     * Mutations with the same routeId are equal and share a hash; two built with "r1" compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefreshRouteMutation) return false
        if (routeId != other.routeId) {
            return false
        }
        return true
    }

    // Operation name
    override fun name(): String {
        return "RefreshRoute"
    }

    override fun hashCode(): Int {
        return routeId.hashCode()
    }

    override fun toString(): String {
        return "RefreshRouteMutation(routeId=$routeId)"
    }

    companion object {
        fun text(): String {
            // routeId is not passed as routeParams itself but reaches the server as
            // routeParams.planUuid. The escaped $routeId stays out of Kotlin's string templating.
            return "mutation RefreshRoute(\$routeId: String!) { refreshRoutePlan(routeParams: { planUuid: \$routeId } ) { __typename ...planResponseFragment } }  fragment planResponseFragment on RoutePlan { planResponse { result { pathIndices { lat lon socPerc } planUuid routes { steps { driveDist driveDuration chargeDuration departurePerc arrivalPerc name path lat lon isCharger isWaypoint waypointIdx charger { ejnChargingLocationId ecoChargingLocationId networkName locationid } } isValidRoute totalDist totalChargeDuration totalDriveDistance totalDriveDuration averageConsumption totalEnergyUsed } } status } }"
        }
    }

    /**
     * refreshRoutePlan is nullable, so a reply without a refreshed plan still gives a Data, whose
     * hash is then 0.
     */
    class Data(
        val refreshRoutePlan: RefreshRoutePlan?,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (refreshRoutePlan != other.refreshRoutePlan) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return refreshRoutePlan.hashCode()
        }

        override fun toString(): String {
            return "Data(refreshRoutePlan=$refreshRoutePlan)"
        }
    }

    /**
     * __typename is selected next to the fragment spread, so the type name arrives with the plan
     * fields. Both fields are non-null and both count in equality.
     */
    class RefreshRoutePlan(
        val __typename: String,
        val planResponseFragment: PlanResponseFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefreshRoutePlan) return false
            if (__typename != other.__typename) {
                return false
            }
            if (planResponseFragment != other.planResponseFragment) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // With hashes t and p the result is 31*t+p.
            var result = __typename.hashCode()
            result = 31 * result + planResponseFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "RefreshRoutePlan(__typename=$__typename, planResponseFragment=$planResponseFragment)"
        }
    }
}
