package app.graphql.adapter

import app.graphql3.UnlockConnectorMutation.Data
import app.graphql3.UnlockConnectorMutation.UnlockConnector
import i6.a_2
import i6.b_2
import i6.z_2
import m6.g_2

internal object UnlockConnectorAdapter : a_2<Data> {
    private val RESPONSE_NAMES = listOf("unlockConnector")

    override fun b(writer: g_2, customScalarAdapters: z_2, value: Data) {
        writer.b1("unlockConnector")
        b_2.b(b_2.d(SuccessResultAdapter4)).b(writer, customScalarAdapters, value.unlockConnector)
    }

    /**
     * unlockConnector has no fallback, so an input without that key, or an empty object, gives
     * Data with it null. A repeated key keeps its last value.
     */
    override fun a(reader: m6.f_2, customScalarAdapters: z_2): Data {
        var unlockConnector: UnlockConnector? = null
        loop@ while (true) {
            when (reader.x2(RESPONSE_NAMES)) {
                0 -> unlockConnector =
                    b_2.b(b_2.d(SuccessResultAdapter4)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            unlockConnector = unlockConnector
        )
    }
}
