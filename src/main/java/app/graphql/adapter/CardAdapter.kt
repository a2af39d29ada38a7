/*
 * Maps one RFID card order node between JSON and RfidCardOrdersQuery.Node, and NodeAdapter3
 * applies it to the node of each edge. fromJson fills one local per known key, in whatever order
 * the keys arrive, then builds the node and throws through missingField if id or createdAt never
 * got a value. toJson writes all five keys back in a fixed order.
 */
package app.graphql.adapter


import app.data.latlng.ValueScalarAdapter
import kotlinx.datetime.Instant
import app.adapter.NameAdapter
import app.adapter.ZoneAdapter
import app.graphql2.CardDesignOptions
import app.graphql2.EjnCardOrderStatus
import app.graphql3.RfidCardOrdersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

object CardAdapter : Adapter<RfidCardOrdersQuery.Node> {
    /**
     * Each name's index in this list is its branch number in the when of fromJson, so reordering
     * or inserting a name means renumbering the branches.
     */
    private val FIELD_NAMES = listOf("id", "pk", "createdAt", "cardDesign", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): RfidCardOrdersQuery.Node {
        var _id: String? = null
        var _pk: Int? = null
        var _createdAt: Instant? = null
        var _cardDesign: CardDesignOptions? = null
        var _status: EjnCardOrderStatus? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // pk, cardDesign and status stay null both when the key is absent and when its
                // value is JSON null, so the node cannot tell those two cases apart.
                1 -> _pk = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // createdAt is read through ValueScalarAdapter without a nullable wrapper and is required
                // below.
                2 -> _createdAt = ValueScalarAdapter.fromJson(reader, customScalarAdapters)
                3 -> _cardDesign = NameAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> _status = ZoneAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // For example, a node with only id and pk present fails here on createdAt, whereas one
        // missing only status is built with status = null.
        return RfidCardOrdersQuery.Node(
                id = _id ?: missingField(reader, "id"),
                pk = _pk,
                createdAt = _createdAt ?: missingField(reader, "createdAt"),
                cardDesign = _cardDesign,
                status = _status
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: RfidCardOrdersQuery.Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("pk")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pk)
        writer.name("createdAt")
        ValueScalarAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("cardDesign")
        NameAdapter.nullable().toJson(writer, customScalarAdapters, value.cardDesign)
        writer.name("status")
        ZoneAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

}
