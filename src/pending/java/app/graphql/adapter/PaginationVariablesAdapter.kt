package app.graphql.adapter

import app.graphql3.SubscriptionOffersQuery
import i6.Adapters
import i6.CustomScalarAdapters
import i6.Optional
import m6.JsonWriter

object PaginationVariablesAdapter {
    /**
     * Each paging variable is written only when Present. Absent omits the key, and Present holding
     * null writes an explicit null. Nothing here stops first and last, or before and after, from
     * being sent together.
     */
    fun toJson(writer: JsonWriter, value: SubscriptionOffersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        if (value.offset is Optional.Present) {
            writer.name("offset")
            Adapters.present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.offset)
        }
        if (value.before is Optional.Present) {
            writer.name("before")
            Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.before)
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.after)
        }
        if (value.first is Optional.Present) {
            writer.name("first")
            Adapters.present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.first)
        }
        if (value.last is Optional.Present) {
            writer.name("last")
            Adapters.present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.last)
        }
      }
}
