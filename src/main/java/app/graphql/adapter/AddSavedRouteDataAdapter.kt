/*
 * Turns the top-level data of the add saved route mutation into Data and back. Its single field,
 * addSavedRoute, is passed to AddSavedRouteResultAdapter wrapped in obj() and nullable(), so this
 * level opens and closes the nested object.
 */
package app.graphql.adapter

import app.graphql3.AddSavedRouteMutation.AddSavedRoute
import app.graphql3.AddSavedRouteMutation.Data
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AddSavedRouteDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("addSavedRoute")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var addSavedRoute: AddSavedRoute? = null

        // Looping only while selectName returns 0 means a JSON null or a missing "addSavedRoute"
        // both give Data(null) instead of an error.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            addSavedRoute = AddSavedRouteResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }

        return Data(addSavedRoute)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("addSavedRoute")
        AddSavedRouteResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.addSavedRoute)
    }
}
