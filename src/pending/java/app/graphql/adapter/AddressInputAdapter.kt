package app.graphql.adapter

import app.graphql3.OrderJuiceCardMutation
import i6.W_2
import i6.b_2
import i6.z_2
import m6.g_2

/**
 * Writes the address fields of OrderJuiceCardMutation; input only, with no reader.
 */
object AddressInputAdapter {
    fun write(writer: g_2, value: OrderJuiceCardMutation, customScalarAdapters: z_2, withDefaults: Boolean) {
        // address1, firstName, lastName and postcode are written unconditionally.
        writer.b1("address1")
        b_2.a.b(writer, customScalarAdapters, value.address1)
        // Optional fields are written only when the value is W_2.c_2; otherwise the key is left
        // out of the output entirely.
        if (value.address2 is W_2.c_2) {
            writer.b1("address2")
            b_2.e<String?>(b_2.i)
                .b(writer, customScalarAdapters, value.address2)
        }
        if (value.address3 is W_2.c_2) {
            writer.b1("address3")
            b_2.e<String?>(b_2.i)
                .b(writer, customScalarAdapters, value.address3)
        }
        if (value.address4 is W_2.c_2) {
            writer.b1("address4")
            b_2.e<String?>(b_2.i)
                .b(writer, customScalarAdapters, value.address4)
        }
        if (value.countryCode is W_2.c_2) {
            writer.b1("countryCode")
            b_2.e<String?>(b_2.i)
                .b(writer, customScalarAdapters, value.countryCode)
        }
        writer.b1("firstName")
        b_2.a.b(writer, customScalarAdapters, value.firstName)
        writer.b1("lastName")
        b_2.a.b(writer, customScalarAdapters, value.lastName)
        writer.b1("postcode")
        b_2.a.b(writer, customScalarAdapters, value.postcode)
    }
}
