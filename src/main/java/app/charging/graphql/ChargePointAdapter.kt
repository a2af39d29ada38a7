/*
 * Converts a session's Evse between JSON and SessionFragment.Evse, passing the nested location
 * object to ChargingLocationAdapter3. fromJson gathers the keys into locals and then enforces the
 * required ones, while toJson writes all three keys back in a fixed order. Neither method opens or
 * closes the JSON object, so that object must already be open when they run.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
object ChargePointAdapter: Adapter<SessionFragment.Evse> {
    /**
     * Each name's position is the index that fromJson's when branches match, so reordering this
     * list sends keys into the wrong locals.
     */
    private val RESPONSE_NAMES = listOf("pk", "physicalReference", "location")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionFragment.Evse {
        var pk: Int? = null
        var physicalReference: String? = null
        var location: SessionFragment.Location? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pk = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> physicalReference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> location = ChargingLocationAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only pk and location are required, and physicalReference stays null when it is absent;
        // for example, {"pk": 7, "location": {...}} gives physicalReference = null.
        if (pk == null) {
            missingField(reader, "pk")
        }
        if (location == null) {
            missingField(reader, "location")
        }

        return SessionFragment.Evse(
            pk = pk,
            physicalReference = physicalReference,
            location = location
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionFragment.Evse) {
        writer.name("pk")
        IntAdapter.toJson(writer, customScalarAdapters, value.pk)

        writer.name("physicalReference")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.physicalReference)

        writer.name("location")
        ChargingLocationAdapter3.obj().toJson(writer, customScalarAdapters, value.location)

    }

}
