/*
 * Converts SubscriptionsSubscriptionDiscountCategoryChoices between its Kotlin constant and its
 * raw value.
 */
package app.adapter

import app.graphql2.SubscriptionsSubscriptionDiscountCategoryChoices
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object IdAdapter : Adapter<SubscriptionsSubscriptionDiscountCategoryChoices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsSubscriptionDiscountCategoryChoices {
        // A JSON null fails at the `!!`, and any other string is handed to fromRawValue, which
        // decides the resulting constant.
        return SubscriptionsSubscriptionDiscountCategoryChoices.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsSubscriptionDiscountCategoryChoices) {
        // Emits rawValue as the JSON value, the form fromJson expects to read.
        writer.value(value.rawValue)
    }
}
