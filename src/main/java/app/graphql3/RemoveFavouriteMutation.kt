/*
 * Builds a GraphQL mutation that calls removeFavourite for a location id and gets back a nullable
 * success flag. LocationInputWriter writes the variables. adapter() parses the reply into Data,
 * and rootField gives the selection under the mutation type.
 */
package app.graphql3

import app.graphql.RemoveFavouriteSelection
import app.graphql.adapter.LocationInputWriter
import app.graphql.adapter.RemoveFavouriteDataAdapter
import app.graphql2.CommonFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class RemoveFavouriteMutation(
    val locationId: String,
) : Mutation<RemoveFavouriteMutation.Data> {
    override fun adapter(): Adapter<Data> = RemoveFavouriteDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType)
        .selections(RemoveFavouriteSelection.INSTANCE.selections)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        LocationInputWriter.writeLocationId(writer, this, customScalarAdapters, withDefaults)
    }

    data class Data(
        val removeFavourite: RemoveFavourite?,
    ) : Mutation.Data

    data class RemoveFavourite(
        val success: Boolean?,
    )

    companion object {
        fun document() =
            "mutation RemoveFavourite(${'$'}locationId: String!) { removeFavourite(chargingLocation: ${'$'}locationId) { success } }"
    }

    override fun document(): String = Companion.document()

    override fun name(): String = "RemoveFavourite"

    /**
     * Fixed operation id held as a literal; it does not follow changes to document().
     */
    override fun id(): String = "cff5d8a7c07bf936fc494e1b8d9fd0d446b6beb98feb34685601de2328bf4082"
}
