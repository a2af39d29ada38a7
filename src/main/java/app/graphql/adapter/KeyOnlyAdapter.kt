/*
 * Reads and writes the object returned by the public-key mutation, which carries one required
 * string field named key.
 */
package app.graphql.adapter

import app.graphql3.GetStripePublicKeyMutation.GetStripePublicKey
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object KeyOnlyAdapter : Adapter<GetStripePublicKey> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStripePublicKey {
        var key: String? = null
        // If key appears more than once, the last value wins. The loop stops at the first name not
        // in KEYS.
        while(reader.selectName(KEYS) == 0) {
            key = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Unlike the nullable wrapper fields, key is mandatory. missingField throws when it was
        // never read, which means the !! below cannot fail.
        if (key == null) {
            missingField(reader, "key")
        }
        return GetStripePublicKey(key = key!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetStripePublicKey) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
    }

    private val KEYS: List<String> = listOf("key")
}
