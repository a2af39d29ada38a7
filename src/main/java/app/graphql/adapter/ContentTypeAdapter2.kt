/*
 * Converts the alert object of the charging-location query, with required content and type and an
 * optional typeDetail. type is turned into a LocationAlertType2 by StringScalarAdapter. typeDetail
 * goes through StringValueAdapter wrapped in nullable(), so a JSON null gives null and never
 * reaches the inner adapter. Parsing stops at the end of the object and only then checks the two
 * required fields.
 */
package app.graphql.adapter

import app.adapter.StringScalarAdapter
import app.adapter.StringValueAdapter
import app.graphql2.LocationAlertType2
import app.graphql2.LocationAlertTypeDetail
import app.graphql3.ChargingLocationQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

object ContentTypeAdapter2 : Adapter<ChargingLocationQuery.Alert> {
    private val RESPONSE_FIELDS = listOf(
        "content",
        "type",
        "typeDetail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingLocationQuery.Alert {
        var _content: String? = null
        var _type: LocationAlertType2? = null
        var _typeDetail: LocationAlertTypeDetail? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _type = StringScalarAdapter.fromJson(reader, customScalarAdapters)
                2 -> _typeDetail = StringValueAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws rather than returning a value. An alert without content or type
        // therefore fails the whole parse instead of producing a partial object, while typeDetail
        // may stay null.
        return ChargingLocationQuery.Alert(
            content = _content ?: missingField(reader, "content"),
            type = _type ?: missingField(reader, "type"),
            typeDetail = _typeDetail,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingLocationQuery.Alert) {
        writer.name("content")
        StringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("type")
        StringScalarAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("typeDetail")
        // The same nullable() wrapping applies on write, so a null typeDetail is written as JSON
        // null under its name.
        StringValueAdapter.nullable().toJson(writer, customScalarAdapters, value.typeDetail)
    }
}
