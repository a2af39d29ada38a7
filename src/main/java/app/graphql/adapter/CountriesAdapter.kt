/*
 * Maps the top-level data of CountriesQuery. Its one member, countries, is parsed and written
 * through EdgesAdapter3, wrapped to handle object braces and null.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.CountriesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CountriesAdapter : Adapter<CountriesQuery.Data> {
    private val RESPONSE_NAMES = listOf("countries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CountriesQuery.Data {
        var countries: CountriesQuery.Countries? = null

        // countries is optional. If the key never appears or holds null, the result carries a null
        // countries instead of failing.
        until@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    countries =
                        EdgesAdapter3.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break@until
            }
        }

        return CountriesQuery.Data(
            countries = countries
        )
    }

    /**
     * The key is written even when value.countries is null, in which case nullable() emits a JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountriesQuery.Data) {
        writer.name("countries")
        EdgesAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.countries)
    }
}
