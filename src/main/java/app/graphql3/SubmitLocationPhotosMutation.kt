/*
 * Defines the GraphQL mutation that uploads photos for a charging location and reads back a
 * success flag. It is the only mutation here with two variables. ChargingLocationInputAdapter
 * writes both from this instance, SubmitLocationPhotosAdapter parses the reply into Data, and
 * rootField() uses submitLocationPhotosSelections.
 */
package app.graphql3


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.SubmitLocationPhotosSelections
import app.graphql.adapter.ChargingLocationInputAdapter
import app.graphql.adapter.SubmitLocationPhotosAdapter
import app.graphql2.CommonFields
/**
 * photos is a star-projected List, so the compiler does not fix its element type. The document
 * declares it as [LocationPhotoUpload]!, a non-null list whose elements may be null.
 */
data class SubmitLocationPhotosMutation(
    val chargingLocation: String,
    val photos: kotlin.collections.List<*>,
) : Mutation<SubmitLocationPhotosMutation.Data> {
    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> = SubmitLocationPhotosAdapter.obj()

    // Operation id (hash of the document)
    override fun id(): String = "790ea83fdfee2f07b37fcf9933acd36f502d374988ebecd0ac0d5fecd218dda8"

    // Operation document
    override fun document(): String = queryText

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        ChargingLocationInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun rootField(): CompiledField = CompiledField.Builder("data", CommonFields.mutationType).selections(SubmitLocationPhotosSelections.INSTANCE.submitLocationPhotosSelections).build()

    // Operation name
    override fun name(): String = "SubmitLocationPhotos"

    /**
     * submitLocationPhotos may be null, while success inside it is non-null.
     */
    data class Data(
        val submitLocationPhotos: SubmitLocationPhotos?,
    ) : Mutation.Data

    data class SubmitLocationPhotos(
        val success: Boolean,
    )

    companion object {
        val queryText: String get() = "mutation SubmitLocationPhotos(${'$'}chargingLocation: String!, ${'$'}photos: [LocationPhotoUpload]!) { submitLocationPhotos(chargingLocation: ${'$'}chargingLocation, photos: ${'$'}photos) { success } }"
    }
}
