package app.graphql.adapter

import app.graphql3.RemoteAuthCallbackMutation
import i6.b_2
import i6.z_2
import m6.g_2

object RemoteTokenInputAdapter {
    /**
     * Writes only "remoteToken"; there is no reading counterpart here.
     */
    fun write(writer: g_2, value: RemoteAuthCallbackMutation, customScalarAdapters: z_2, withDefaults: Boolean) {
        writer.b1("remoteToken")
        b_2.a.b(writer, customScalarAdapters, value.remoteToken)
    }
}
