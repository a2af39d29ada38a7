/*
 * Writes the variables of ClosestLocationQuery into a JSON object that is already open. coords is
 * always written, as an object through CoordinatesInputAdapter, and proximity is written only when
 * set.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.IntAdapter
import app.adapter.CoordinatesInputAdapter
import app.graphql3.ClosestLocationQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

object CoordsSerializer {
    fun write(writer: JsonWriter, value: ClosestLocationQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("coords")
        CoordinatesInputAdapter.obj().toJson(writer, customScalarAdapters, value.coords)
        // Optional variables are only written when a value is present
        if(value.proximity is Optional.Present) {
            writer.name("proximity")
            // present() unwraps the Optional.Present for IntAdapter; an Absent proximity therefore
            // leaves the key out of the JSON, which is not the same as sending proximity: null.
            IntAdapter.present().toJson(writer, customScalarAdapters, value.proximity)
        }
    }

}
