/*
 * Writes the countries query's optional filter variables, isValidDeliveryLocation and name, into
 * the open JSON writer. Each is written only when its Optional is Present.
 */
package app.graphql.adapter

import app.graphql3.CountriesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonWriter

object OptionalCountryFieldsWriter {

    fun write(writer: JsonWriter, value: CountriesQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // The two checks are independent, so zero, one or both keys can be written. A Present that
        // wraps null still writes the key, with a JSON null as its value.
        if (value.isValidDeliveryLocation is Optional.Present) {
            writer.name("isValidDeliveryLocation")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isValidDeliveryLocation)
        }
        if (value.name is Optional.Present) {
            writer.name("name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
        }
    }
}
