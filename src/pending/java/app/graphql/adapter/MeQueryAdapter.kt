package app.graphql.adapter

import app.graphql3.CurrentBalanceQuery.Data
import app.graphql3.CurrentBalanceQuery.Me
import i6.Adapter
import i6.CustomScalarAdapters
import i6.nullable
import i6.obj
import m6.JsonReader
import m6.JsonWriter

object MeQueryAdapter : Adapter<Data> {
    /**
     * me is nullable, so an absent key or a null gives Data with a null me. Reading and writing
     * both build TypenameFragmentAdapter2 with true, so the two directions match.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var me: Me? = null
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
