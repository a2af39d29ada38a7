package app.graphql3

import app.graphql.AddFavouriteSelections
import app.graphql.adapter.AddFavouriteAdapter
import app.graphql.adapter.LocationIdInputAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.a_2
import i6.d
import i6.q_2
import i6.z_2
import m6.g_2

/**
 * Equality follows locationId, so two instances for the same location are equal.
 */
data class AddFavouriteMutation(val locationId: String) : P_2<AddFavouriteMutation.Data> {
    // Response adapter
    override fun a(): a_2<Data> {
        return AddFavouriteAdapter.d()
    }

    // Operation id
    override fun b(): String {
        return "862926f0299a8d0148d13c08091bbda31fd180d0c641db3524b816f25b9d2883"
    }

    // Operation document
    override fun c(): String {
        return document()
    }

    // Variable serialization
    override fun d(
        writer: g_2,
        customScalarAdapters: z_2,
        withDefaultValues: Boolean
    ) {
        LocationIdInputAdapter.writeLocationId(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field with its selections
    override fun e(): q_2 {
        return q_2.a_2("data", CommonFields.mutationType)
            .d(AddFavouriteSelections.selections)
            .b()
    }

    data class Data(
        val addFavourite: AddFavourite?
    ) : P_2.a_2

    /**
     * success is nullable, so null is a third outcome distinct from false.
     */
    data class AddFavourite(
        val success: Boolean?
    )

    // Operation name
    override fun f(): String {
        return "AddFavourite"
    }

    companion object {
        fun document(): String {
            // The variable is named locationId but is passed to the server argument
            // chargingLocation. Renaming either side requires updating this string and the
            // variable serialization together.
            return "mutation AddFavourite(\$locationId: String!) { addFavourite(chargingLocation: \$locationId) { success } }"
        }
    }
}
