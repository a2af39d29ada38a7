/*
 * Describes the Apollo GraphQL query that asks for the vehicle models of one make, given as a
 * required string. The runtime writes vehicleMake through VehicleMakeWriter, sends the companion
 * document() text and parses the reply with VehicleModelsAdapter into VehicleModelsData. The
 * result list is typed as Any because the document selects vehicleModels as a plain field with no
 * sub-selection. Equality and hashing depend only on vehicleMake.
 */
package app.graphql3

import app.graphql.VehicleModelsSelections
import app.graphql.adapter.VehicleMakeWriter
import app.graphql.adapter.VehicleModelsAdapter
import app.graphql2.QueryFieldArguments
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class VehicleModelsQuery(val vehicleMake: String): Query<VehicleModelsQuery.VehicleModelsData> {

    override fun id(): String {
        return "7242367e145e199f978ff229812eceb6afa472802260254e2bb07f74137eb5d1"
    }

    override fun document(): String {
        return Companion.document()
    }
    
    override fun name(): String {
        return "VehicleModels"
    }

    override fun adapter(): Adapter<VehicleModelsData> {
        // obj() wraps VehicleModelsAdapter so the runtime can use it as the adapter for the whole
        // data object.
        return VehicleModelsAdapter.obj()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // VehicleMakeWriter gets the whole query, and withDefaults is passed through unchanged.
        VehicleMakeWriter.writeVehicleMake(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryFieldArguments.queryType).apply {
            // The root is a field named data of the query type, with its child selections taken
            // from VehicleModelsSelections.
            selections(VehicleModelsSelections.instance.selections)
        }.build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is VehicleModelsQuery) return false
        if(vehicleMake != other.vehicleMake) return false
        return true
    }

    override fun hashCode(): Int {
        // Two queries for the same make are equal and hash alike, since vehicleMake is their only
        // field.
        return vehicleMake.hashCode()
    }
    
    override fun toString(): String {
        return "VehicleModelsQuery(vehicleMake=$vehicleMake)"
    }
    
    /**
     * The list, any of its entries, or both may be null. Entries hold whatever values the adapter
     * builds, so readers have to cast them.
     */
    class VehicleModelsData(
        val vehicleModels: List<Any?>?
    ): Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is VehicleModelsData) return false
            if(vehicleModels != other.vehicleModels) return false
            return true
        }

        override fun hashCode(): Int {
            return vehicleModels.hashCode()
        }
        
        override fun toString(): String {
            return "Data(vehicleModels=$vehicleModels)"
        }
    }
    
    companion object {
        fun document(): String {
            // vehicleMake is the only variable. The field has no selection set, so its value
            // arrives as the server returns it, without typed sub-fields.
            return "query VehicleModels(\$vehicleMake: String!) { vehicleModels(vehicleMake: \$vehicleMake) }"
        }
    }
}
