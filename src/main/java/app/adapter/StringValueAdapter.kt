/*
 * Converts LocationAlertTypeDetail to and from a JSON string. writeValue emits rawValue, and
 * fromJson reads the next string token and resolves it through fromRawValue. The object has no
 * fields, so one instance serves every call.
 */
package app.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.LocationAlertTypeDetail
object StringValueAdapter : Adapter<LocationAlertTypeDetail> {
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationAlertTypeDetail,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocationAlertTypeDetail {
        // Because of !!, a JSON null at this point throws a NullPointerException, so reading a
        // nullable value needs a null-handling adapter around this one.
        return LocationAlertTypeDetail.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationAlertTypeDetail,
    ) {
        // Only a bare string token is emitted here, so the writer must be positioned after a field
        // name or inside an array.
        writer.value(value.rawValue)
    }

}
