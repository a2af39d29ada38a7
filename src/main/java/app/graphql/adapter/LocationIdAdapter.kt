package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql3.ClosestLocationQuery.ClosestLocation
internal object LocationIdAdapter : Adapter<ClosestLocation> {
    private val RESPONSE_NAMES = listOf("locationId")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClosestLocation) {
        writer.name("locationId")
        IntAdapter.toJson(writer, customScalarAdapters, value.locationId)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClosestLocation {
        var locationId: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> locationId = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // locationId is the only field and has a fallback: when absent it goes to i6.f_2.a with
        // its name instead of leaving the id null.
        return ClosestLocation(
            locationId = locationId ?: missingField(reader, "locationId")
        )
    }
}
