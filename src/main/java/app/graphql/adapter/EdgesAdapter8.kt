package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql3.AllMyJuiceCardsQuery

/**
 * Only the "edges" field is read; x2 returns 0 for it, and any other result ends the loop.
 */
object EdgesAdapter8 : Adapter<AllMyJuiceCardsQuery.EjnCards> {
    private val RESPONSE_FIELDS = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllMyJuiceCardsQuery.EjnCards {
        var edges: List<AllMyJuiceCardsQuery.Edge>? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> edges = NodeAdapter8.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "edges" never appeared, edges is still null and missingField supplies the value instead.
        return AllMyJuiceCardsQuery.EjnCards(
                edges ?: missingField(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllMyJuiceCardsQuery.EjnCards) {
        writer.name("edges")
        NodeAdapter8.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
