package app.graphql.adapter

import app.graphql3.RfidCardOrdersQuery.Data
import app.graphql3.RfidCardOrdersQuery.RfidCardOrders
import i6.a_2
import i6.b_2
import i6.z_2
import m6.g_2

internal object RfidCardOrdersAdapter : a_2<Data> {
    private val RESPONSE_NAMES = listOf("rfidCardOrders")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: Data) {
        writer.b1("rfidCardOrders")
        b_2.b(b_2.d(EdgeListAdapter)).b(writer, customScalarAdapters, value.rfidCardOrders)
    }

    /**
     * rfidCardOrders is read through EdgeListAdapter with the same wrapping used when writing. A
     * missing key leaves it null, as no fallback is applied.
     */
    override fun a(reader: m6.f_2, customScalarAdapters: z_2): Data {
        var rfidCardOrders: RfidCardOrders? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> rfidCardOrders =
                    b_2.b(b_2.d(EdgeListAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            rfidCardOrders = rfidCardOrders
        )
    }
}
