/*
 * Writes the address fields of an OrderJuiceCardMutation as JSON object members into a writer the
 * caller has already opened. Four string fields (address1, firstName, lastName and postcode) are
 * written on every call. The four Optional fields (address2, address3, address4 and countryCode)
 * appear only when present.
 */
package app.graphql.adapter



import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql3.OrderJuiceCardMutation
object AddressInputAdapter {
    /**
     * Emits only name/value pairs and never calls beginObject or endObject, so the caller must
     * begin the enclosing object before this call and end it afterwards.
     */
    fun write(writer: JsonWriter, value: OrderJuiceCardMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("address1")
        StringAdapter.toJson(writer, customScalarAdapters, value.address1)
        // Optional fields are written only when the value is Optional.Present; otherwise the key is left
        // out of the output entirely.
        if (value.address2 is Optional.Present) {
            writer.name("address2")
            // present() unwraps the Optional.Present and writes its String. The is-check above
            // ensures this adapter is reached only with a present value.
            StringAdapter.present()
                .toJson(writer, customScalarAdapters, value.address2)
        }
        if (value.address3 is Optional.Present) {
            writer.name("address3")
            StringAdapter.present()
                .toJson(writer, customScalarAdapters, value.address3)
        }
        if (value.address4 is Optional.Present) {
            writer.name("address4")
            StringAdapter.present()
                .toJson(writer, customScalarAdapters, value.address4)
        }
        if (value.countryCode is Optional.Present) {
            writer.name("countryCode")
            StringAdapter.present()
                .toJson(writer, customScalarAdapters, value.countryCode)
        }
        // firstName, lastName and postcode have no presence check. They always follow the optional
        // block, in this order.
        writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("postcode")
        StringAdapter.toJson(writer, customScalarAdapters, value.postcode)
    }
}
