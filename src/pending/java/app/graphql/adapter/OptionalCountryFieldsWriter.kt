package app.graphql.adapter

import app.graphql3.CountriesQuery
import i6.CustomScalarAdapters
import i6.NullableBooleanAdapter
import i6.NullableStringAdapter
import i6.Optional
import i6.present
import m6.JsonWriter

object OptionalCountryFieldsWriter {

    /**
     * Both fields are optional, and each is written only when Present, so an absent one adds no
     * key. isValidDeliveryLocation is written before name.
     */
    fun write(writer: JsonWriter, value: CountriesQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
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
