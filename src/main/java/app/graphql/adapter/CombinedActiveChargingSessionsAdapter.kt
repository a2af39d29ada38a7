/*
 * Converts the combinedActiveChargingSessions field of a query result between JSON and
 * ActiveChargingSessionsQuery.Data. It hands the nested object to EdgesAdapter4, wrapped with
 * obj() for the object braces and nullable() for JSON null. fromJson and toJson use the same
 * wrapping, so a value written by one reads back through the other.
 */
package app.graphql.adapter

import app.graphql3.ActiveChargingSessionsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps the data section of a GraphQL response to an [ActiveChargingSessionsQuery.Data] instance.
 */
object CombinedActiveChargingSessionsAdapter : Adapter<ActiveChargingSessionsQuery.Data> {
    private val RESPONSE_NAMES = listOf("combinedActiveChargingSessions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveChargingSessionsQuery.Data {
        var combinedActiveChargingSessions: ActiveChargingSessionsQuery.CombinedActiveChargingSessions? = null


        // selectName gives the index of the next field found in RESPONSE_NAMES, and any other
        // result ends the loop. If the field never appears, the variable stays null, and if it
        // appears twice, the later value overwrites the earlier one.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> combinedActiveChargingSessions = EdgesAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return  ActiveChargingSessionsQuery.Data(
            combinedActiveChargingSessions = combinedActiveChargingSessions
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveChargingSessionsQuery.Data) {
        writer.name("combinedActiveChargingSessions")
        // A null combinedActiveChargingSessions is written as JSON null, which fromJson reads back
        // as null.
        EdgesAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.combinedActiveChargingSessions)
    }

}
