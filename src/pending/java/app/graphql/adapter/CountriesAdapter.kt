package app.graphql.adapter

import app.graphql3.CountriesQuery
import i6.Adapter
import i6.Adapters
import i6.CustomScalarAdapters
import m6.JsonReader
import m6.JsonWriter

/**
 * Top-level data for CountriesQuery. countries is optional, so a response without that key yields
 * Data with countries null rather than an error.
 */
object CountriesAdapter : Adapter<CountriesQuery.Data> {
    private val RESPONSE_NAMES = listOf("countries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CountriesQuery.Data {
        var countries: CountriesQuery.Countries? = null

        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    countries =
                        Adapters.nullable(Adapters.obj(EdgesAdapter3))
                            .fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        return CountriesQuery.Data(
            countries = countries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountriesQuery.Data) {
        // Nested objects go through EdgesAdapter3 in both directions, matching fromJson.
        writer.name("countries")
        Adapters.nullable(Adapters.obj(EdgesAdapter3)).toJson(writer, customScalarAdapters, value.countries)
    }
}
