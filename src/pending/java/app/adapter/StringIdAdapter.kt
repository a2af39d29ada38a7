package app.adapter

import app.graphql2.SessionStatus
import i6.a_2
import i6.z_2
import m6.f_2
import m6.g_2

/**
 * SessionStatus is written through rawValue and read back through fromRawValue.
 */
object StringIdAdapter : a_2<SessionStatus> {
    override fun b(
        writer: g_2,
        customScalarAdapters: z_2,
        value: SessionStatus,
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
    ): SessionStatus {
        // A null from the reader throws NullPointerException here rather than reaching
        // fromRawValue.
        return SessionStatus.fromRawValue(reader.nextString()!!)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: z_2,
        value: SessionStatus,
    ) {
        writer.z1(value.rawValue)
    }

}
