/*
 * Decodes the capability object of the charging-location query, a polymorphic type. It always
 * carries __typename, and it carries the fields of an inline fragment only when the typename
 * matches Web. Parsing first scans for __typename, then rewinds the reader and passes the same
 * object to SiteAdapter to fill onWeb. Writing puts the fragment's fields into the same object
 * after __typename.
 */
package app.graphql.adapter

import app.graphql3.ChargingLocationQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object TypenameAdapter : Adapter<ChargingLocationQuery.Capability> {
    private val RESPONSE_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Capability {
        var __typename: String? = null
        var onWeb: ChargingLocationQuery.OnWeb? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename the fragment cannot be chosen, so parsing stops here with an
        // exception.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Re-read the same object for the fields of the "Web" fragment
        if (possibleTypes("Web").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The first loop has already consumed the object's fields, so rewind returns to its
            // start. This needs a reader that can replay the object, such as the buffered one that
            // obj(true) supplies.
            reader.rewind()
            onWeb = SiteAdapter.fromJson(reader, customScalarAdapters)
        }

        return ChargingLocationQuery.Capability(
            __typename = __typename,
            onWeb = onWeb,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Capability) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // SiteAdapter is called without obj(), so no nested braces are opened here, and the
        // fragment's fields go into the current object.
        if (value.onWeb != null) {
            SiteAdapter.toJson(writer, customScalarAdapters, value.onWeb)
        }
    }
}
