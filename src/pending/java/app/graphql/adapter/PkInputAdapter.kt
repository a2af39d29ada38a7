package app.graphql.adapter

import app.graphql3.PaymentQuery
import i6.b_2
import i6.z_2
import m6.g_2

object PkInputAdapter {
    /**
     * Writes only pk, and withDefaultValues has no effect on the output.
     */
    fun serializeVariables(writer: g_2, value: PaymentQuery, customScalarAdapters: z_2, withDefaultValues: Boolean) {
        writer.b1("pk")
        b_2.b.b(writer, customScalarAdapters, value.pk)
    }
}
