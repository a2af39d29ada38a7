/*
 * Describes the AddFavourite mutation, which sends one locationId string and reads back an
 * optional success flag. The Apollo runtime takes the document, id and name from here. It writes
 * the variable through LocationIdInputAdapter and parses the reply with AddFavouriteAdapter into
 * Data. As a data class, two mutations with the same locationId are equal.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.AddFavouriteSelections
import app.graphql.adapter.AddFavouriteAdapter
import app.graphql.adapter.LocationIdInputAdapter
import app.graphql2.CommonFields
data class AddFavouriteMutation(val locationId: String) : Mutation<AddFavouriteMutation.Data> {
    // Response adapter
    override fun adapter(): Adapter<Data> {
        return AddFavouriteAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        return "862926f0299a8d0148d13c08091bbda31fd180d0c641db3524b816f25b9d2883"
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
        // The document declares $locationId as String!, and the property is a non-null String. The
        // adapter receives the whole mutation plus the withDefaultValues flag unchanged.
        LocationIdInputAdapter.writeLocationId(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field with its selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", CommonFields.mutationType)
            .selections(AddFavouriteSelections.INSTANCE.selections)
            .build()
    }

    /**
     * Both addFavourite and its success flag are nullable. A reply of addFavourite: null and one
     * with success: null both parse, and neither reads as true.
     */
    data class Data(
        val addFavourite: AddFavourite?
    ) : Mutation.Data

    data class AddFavourite(
        val success: Boolean?
    )

    // Operation name
    override fun name(): String {
        return "AddFavourite"
    }

    companion object {
        fun document(): String {
            return "mutation AddFavourite(\$locationId: String!) { addFavourite(chargingLocation: \$locationId) { success } }"
        }
    }
}
