/*
 * Handles the data object of the current-balance query. Its one field, me, is nullable and is
 * delegated to TypenameFragmentAdapter2.
 */
package app.graphql.adapter

import app.graphql3.CurrentBalanceQuery.Data
import app.graphql3.CurrentBalanceQuery.Me
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object MeQueryAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var me: Me? = null
        // obj(true) differs from the plain obj() used elsewhere: the true argument buffers the
        // nested object before the inner adapter reads it, so that adapter can read fields in its
        // own order. A missing or null me gives a null field.
        while(reader.selectName(KEYS) == 0) {
            me = TypenameFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        return Data(me = me)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("me")
        TypenameFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.me)
    }

    private val KEYS: List<String> = listOf("me")
}
