/*
 * Reads and writes UserSubscriptionStatus, using its raw value as the JSON representation.
 */
package app.adapter

import app.graphql2.UserSubscriptionStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object KeyAdapter : Adapter<UserSubscriptionStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSubscriptionStatus {
        // Requires a non-null string token: `!!` throws on null, and fromRawValue maps the rest.
        return UserSubscriptionStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserSubscriptionStatus) {
        writer.value(value.rawValue)
    }
}
