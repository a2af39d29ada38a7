/*
 * Writes the variables of the charging session query into an object the caller has already opened:
 * session as an integer through IntAdapter, then sessionType through ColorAdapter.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.adapter.ColorAdapter
import app.graphql3.ChargingSessionQuery
object SessionInputAdapter {
    fun serializeVariables(writer: JsonWriter, value: ChargingSessionQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("session")
        IntAdapter.toJson(writer, customScalarAdapters, value.session)
        writer.name("sessionType")
        ColorAdapter.toJson(writer, customScalarAdapters, value.sessionType)
    }
}
