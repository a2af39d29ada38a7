/*
 * Writes the paging variables of the subscription offers query; each one is optional and is
 * written independently of the others.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.present
import app.graphql3.SubscriptionOffersQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter

object PaginationVariablesAdapter {
    fun toJson(writer: JsonWriter, value: SubscriptionOffersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Each check skips an Optional.Absent value. With only first = Present(10), the output
        // holds the single field "first": 10, and with all five absent nothing is written. A
        // Present(null) is still written as an explicit null.
        if (value.offset is Optional.Present) {
            writer.name("offset")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
        }
        if (value.before is Optional.Present) {
            writer.name("before")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
        if (value.first is Optional.Present) {
            writer.name("first")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        // Keys always come out in the fixed order offset, before, after, first, last, whichever of
        // them are set.
        if (value.last is Optional.Present) {
            writer.name("last")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.last)
        }
      }
}
