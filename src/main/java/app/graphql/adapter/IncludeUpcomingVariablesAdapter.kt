/*
 * Writes the DiscountsQuery variables into an open JSON object: a required boolean and an optional
 * list of discount varieties.
 */
package app.graphql.adapter

import app.adapter.LabelAdapter
import app.graphql2.DiscountVariety
import app.graphql3.DiscountsQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

/**
 * Writes the variables of DiscountsQuery: includeUpcoming always, varieties only when present.
 */
object IncludeUpcomingVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: DiscountsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("includeUpcoming")
        // includeUpcoming is a non-null boolean, so it is written on every call.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.includeUpcoming)
        if (value.varieties is Optional.Present) {
            writer.name("varieties")
            // The chain works from the inside out: items may be null, the list may be null, and
            // present() unwraps Optional.Present so only its inner value is written. For example,
            // Present(null) writes "varieties": null.
            @Suppress("UNCHECKED_CAST")
            LabelAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.varieties as Optional.Present<List<DiscountVariety?>?>)
        }
    }
}
