package app.graphql3

import app.graphql.SubmitLocationPhotosSelections
import app.graphql.adapter.ChargingLocationInputAdapter
import app.graphql.adapter.SubmitLocationPhotosAdapter
import app.graphql2.CommonFields
import i6.P_2
import i6.d

/**
 * photos is typed List<*> and sent as [LocationPhotoUpload]!. The list itself must be present, but
 * its elements may be null, and an empty list also satisfies the type.
 */
data class SubmitLocationPhotosMutation(
    val chargingLocation: String,
    val photos: kotlin.collections.List<*>,
) : P_2<SubmitLocationPhotosMutation.Data> {
    // Adapter that reads the response data
    override fun a(): i6.a_2<Data> = SubmitLocationPhotosAdapter.d()

    // Operation id (hash of the document)
    override fun b(): String = "790ea83fdfee2f07b37fcf9933acd36f502d374988ebecd0ac0d5fecd218dda8"

    // Operation document
    override fun c(): String = queryText

    // Writes the operation variables
    override fun d(writer: m6.g_2, customScalarAdapters: i6.z_2, withDefaults: Boolean) {
        ChargingLocationInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field with the selections of this operation
    override fun e(): i6.q_2 = i6.q_2.a_2("data", CommonFields.type).d(SubmitLocationPhotosSelections.root).b()

    // Operation name
    override fun f(): String = "SubmitLocationPhotos"

    data class Data(
        val submitLocationPhotos: SubmitLocationPhotos?,
    ) : P_2.a_2

    /**
     * success is non-null; check submitLocationPhotos in Data for null first.
     */
    data class SubmitLocationPhotos(
        val success: Boolean,
    )

    companion object {
        val queryText: String get() = "mutation SubmitLocationPhotos(${'$'}chargingLocation: String!, ${'$'}photos: [LocationPhotoUpload]!) { submitLocationPhotos(chargingLocation: ${'$'}chargingLocation, photos: ${'$'}photos) { success } }"
    }
}
