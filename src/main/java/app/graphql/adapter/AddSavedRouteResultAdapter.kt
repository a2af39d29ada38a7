/*
 * Reads and writes the result object of the add saved route mutation, which carries one required
 * Boolean, success. AddSavedRouteDataAdapter wraps this adapter in obj(), so fromJson and
 * writeValue handle only the fields inside the object, not its braces.
 */
package app.graphql.adapter

import app.graphql3.AddSavedRouteMutation.AddSavedRoute
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AddSavedRouteResultAdapter : Adapter<AddSavedRoute> {
    private val RESPONSE_NAMES = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSavedRoute {
        var success: Boolean? = null

        // selectName yields 0 for "success", and anything else stops the loop. A repeated
        // "success" key overwrites the earlier value, so the last one read wins.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If success is absent it stays null, and missingField then throws instead of building a
        // result. A value of false is kept as a real answer.
        return AddSavedRoute(
            success = success ?: missingField(reader, "success")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSavedRoute) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSavedRoute) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
