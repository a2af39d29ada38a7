/*
 * Parses the top-level data object of AllMyJuiceCardsQuery. Its single root field, ejnCards, is an
 * optional connection handed to EdgesAdapter8.
 */
package app.graphql.adapter

import app.graphql3.AllMyJuiceCardsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * The data of AllMyJuiceCardsQuery: its root field ejnCards.
 */
object EjnCardsAdapter : Adapter<AllMyJuiceCardsQuery.Data> {
    private val RESPONSE_NAMES = listOf("ejnCards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllMyJuiceCardsQuery.Data {
        var ejnCards: AllMyJuiceCardsQuery.EjnCards? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into a null ejnCards; otherwise obj() opens the
                // connection object for EdgesAdapter8.
                0 -> ejnCards = EdgesAdapter8.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so a response with no ejnCards key also yields ejnCards
        // = null.
        return AllMyJuiceCardsQuery.Data(ejnCards = ejnCards)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllMyJuiceCardsQuery.Data) {
        writer.name("ejnCards")
        // A null value is written as "ejnCards": null, which keeps the key in the output.
        EdgesAdapter8.obj().nullable().toJson(writer, customScalarAdapters, value.ejnCards)
    }
}
