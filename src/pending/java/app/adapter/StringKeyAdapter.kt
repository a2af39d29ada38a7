package app.adapter

import app.graphql2.ConnectorStatus
import i6.a_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * ConnectorStatus is carried as its rawValue string. b and writeValue emit the same output.
 */
object StringKeyAdapter : a_2<ConnectorStatus> {
    override fun b(
        writer: g_2,
        customScalarAdapters: z_2,
        value: ConnectorStatus,
    ) {
        writeValue(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value,
        )
    }

    override fun a(
        reader: f_2,
        customScalarAdapters: z_2,
    ): ConnectorStatus {
        // A null from nextString throws NullPointerException at the !!, before fromRawValue runs.
        return ConnectorStatus.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: z_2,
        value: ConnectorStatus,
    ) {
        writer.z1(value.rawValue)
    }

}
