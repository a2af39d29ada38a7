/*
 * Writes the single locationId variable of the reported issues query as a JSON string, inside an
 * object the caller has already opened. The value passed must be non-null.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.ReportedIssuesQuery
object LocationInputAdapter {
    fun serializeVariables(writer: JsonWriter, value: ReportedIssuesQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("locationId")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationId)
    }
}
