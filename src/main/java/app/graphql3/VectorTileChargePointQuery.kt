/*
 * Defines a GraphQL query that loads one charging location by key and returns its key,
 * coordinates, a location flag and its __typename. locationId is the only variable, and
 * LocationIdInputAdapter2 writes it. ChargingLocationWrapperAdapter2 turns the reply into
 * VectorTileChargePointData. Equality and hashing depend on locationId alone, so two queries for
 * the same location compare equal.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.ChargingLocationQuery
import app.graphql.adapter.ChargingLocationWrapperAdapter2
import app.graphql.adapter.LocationIdInputAdapter2
import app.graphql2.QueryFieldArguments
import app.data.latlng.Coordinates
class VectorTileChargePointQuery(val locationId: String) : Query<VectorTileChargePointQuery.VectorTileChargePointData> {

    /**
     * chargingLocation is nullable, so callers must handle the case where it is missing.
     */
    data class VectorTileChargePointData(val chargingLocation: ChargingLocation?) : Query.Data {
        override fun toString(): String {
            return "Data(chargingLocation=$chargingLocation)"
        }
    }

    data class ChargingLocation(
        val chargingLocationPk: String,
        val coordinates: Coordinates,
        val isEjnLocation: Boolean,
        val __typename: String,
    )

    companion object {
        fun query(): String {
            // The schema argument pk is bound to the locationId variable; that variable name must
            // match what LocationIdInputAdapter2 writes.
            return "query VectorTileChargePoint(\$locationId: String!) { chargingLocation(pk: \$locationId) { chargingLocationPk coordinates isEjnLocation __typename } }"
        }
    }

    override fun adapter(): Adapter<VectorTileChargePointData> {
        return ChargingLocationWrapperAdapter2.obj();
    }

    override fun id(): String {
        return "fb53ba26249f9e5bdd0b150b22926069bc712f0be50ab4d16d82a8f3f2d86e26"
    }

    override fun name(): String {
        return "VectorTileChargePoint"
    }

    override fun document(): String {
        return query()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryFieldArguments.queryType)
            .selections(ChargingLocationQuery.instance.selections)
            .build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Passes this query so the adapter can read locationId. The withDefaults flag is forwarded
        // unchanged.
        LocationIdInputAdapter2.write(writer, this, customScalarAdapters, withDefaults);
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorTileChargePointQuery) return false

        // locationId is the only property, so matching IDs alone make two queries equal.
        if (locationId != other.locationId) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the locationId hash, matching the single field that equals compares.
        return locationId.hashCode()
    }

    override fun toString(): String {
        return "VectorTileChargePointQuery(locationId=$locationId)"
    }
}
