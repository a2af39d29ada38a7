/*
 * Converts one location photo of the charging-location query. It holds a photo string, a photo
 * type read by SignatureAdapter, and a pk. All three are nullable and none is checked with
 * missingField, so an empty object {} gives a LocationPhoto with every field null.
 */
package app.graphql.adapter

import app.adapter.SignatureAdapter
import app.graphql2.CommunityLocationPhotoTypeChoice
import app.graphql3.ChargingLocationQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

object VehiclePhotoAdapter : Adapter<ChargingLocationQuery.LocationPhoto> {
    /**
     * Positions here are the numbers fromJson matches: 0 is photo, 1 is photoType and 2 is pk.
     */
    private val RESPONSE_FIELDS = listOf("photo", "photoType", "pk")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.LocationPhoto {
        var photo: String? = null
        var photoType: CommunityLocationPhotoTypeChoice? = null
        var pk: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> {
                    photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    // nullable() maps a JSON null to a null photoType without calling
                    // SignatureAdapter; a non-null value is converted into
                    // CommunityLocationPhotoTypeChoice.
                    photoType = SignatureAdapter.nullable().fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    break
                }
            }
        }
        // photo and photoType are passed by position and pk by name, so the first two depend on
        // the constructor's parameter order.
        return ChargingLocationQuery.LocationPhoto(photo, photoType, pk = pk)
    }

    /**
     * All three keys are always written, each with a JSON null value when its field is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.LocationPhoto) {
        writer.name("photo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)
        writer.name("photoType")
        SignatureAdapter.nullable().toJson(writer, customScalarAdapters, value.photoType)
        writer.name("pk")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
    }
}
