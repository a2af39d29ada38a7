/*
 * Converts the top-level data of ClosestLocationQuery, whose one field closestLocation is a
 * nullable object handed to LocationIdAdapter inside an object wrapper.
 */
package app.graphql.adapter

import app.graphql3.ClosestLocationQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ClosestLocationAdapter : Adapter<ClosestLocationQuery.Data> {
    private val FIELD_NAMES = listOf("closestLocation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): ClosestLocationQuery.Data {
        var _closestLocation: ClosestLocationQuery.ClosestLocation? = null
        loop@ while (true) {
            // The loop ends once selectName finds no further listed key; if closestLocation never
            // appeared or was JSON null, the result holds null instead of failing.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _closestLocation = LocationIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ClosestLocationQuery.Data(
                closestLocation = _closestLocation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: ClosestLocationQuery.Data) {
        writer.name("closestLocation")
        // A null location is written as an explicit JSON null, so the key is always emitted.
        LocationIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.closestLocation)
    }

}
