package app.graphql.adapter

import app.graphql3.AddSavedRouteMutation.AddSavedRoute
import app.graphql3.AddSavedRouteMutation.AddSavedRouteData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AddSavedRouteDataAdapter : Adapter<AddSavedRouteData> {
    private val RESPONSE_NAMES = listOf("addSavedRoute")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSavedRouteData {
        var addSavedRoute: AddSavedRoute? = null

        // Runs only while the next name is addSavedRoute, so the last occurrence wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            addSavedRoute = AddSavedRouteResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }

        // Unlike its nested success field, addSavedRoute itself is optional, and a missing key or
        // JSON null both give null here.
        return AddSavedRouteData(addSavedRoute)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSavedRouteData) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSavedRouteData) {
        writer.name("addSavedRoute")
        AddSavedRouteResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.addSavedRoute)
    }
}
