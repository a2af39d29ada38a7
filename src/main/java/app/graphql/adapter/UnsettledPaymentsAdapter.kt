/*
 * Converts the top-level data of UnsettledPaymentsQuery, whose only field is a list of unsettled
 * payments that TypedResultAdapter decodes and encodes element by element.
 */
package app.graphql.adapter

import app.graphql3.UnsettledPaymentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UnsettledPaymentsAdapter : Adapter<UnsettledPaymentsQuery.Data> {
    private val FIELD_NAMES = listOf("unsettledPayments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): UnsettledPaymentsQuery.Data {
        // The element type is nullable as well as the list, matching the two nullable() layers of
        // the adapter chain.
        var _unsettledPayments: List<UnsettledPaymentsQuery.UnsettledPayment?>? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // true.obj() buffers each element before TypedResultAdapter reads it, unlike the
                // unbuffered obj() used elsewhere here. Both the list and its elements may be
                // null.
                0 -> _unsettledPayments = TypedResultAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // For example, [{...}, null] gives a two-entry list whose second entry is null, while a
        // missing key or JSON null leaves unsettledPayments null.
        return UnsettledPaymentsQuery.Data(
                unsettledPayments = _unsettledPayments
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: UnsettledPaymentsQuery.Data) {
        writer.name("unsettledPayments")
        // toJson builds the same wrapped chain as fromJson, so null elements and a null list are
        // written as JSON null.
        TypedResultAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.unsettledPayments)
    }

}
